// Stand-in for the public TLS certificates of the outside services: a self-signed certificate for
// 127.0.0.1/localhost, made once per JVM with BouncyCastle (kept in a file for Robolectric's sandboxes), that the stand-in server presents and that
// the start trusts, so the app's https-only URL rules stay as they are.
package io.calvinor.standin

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.ExtensionsGenerator
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers
import java.io.ByteArrayInputStream
import java.io.File
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.KeyStore
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object StandInTls {
    const val PASSWORD = "standin"
    /**
     * Robolectric loads this object anew in each of its sandboxes while the JVM's TLS defaults stay, so the
     * key and certificate are kept in a PKCS12 file, named by a system property, for the later loads.
     */
    private const val KEPT = "standin.tls.keystore"
    private val kept: KeyStore? = System.getProperty(KEPT)?.let { path ->
        KeyStore.getInstance("PKCS12").apply { File(path).inputStream().use { load(it, PASSWORD.toCharArray()) } }
    }
    private val keyPair = kept?.let { KeyPair(it.getCertificate("standin").publicKey, it.getKey("standin", PASSWORD.toCharArray()) as PrivateKey) }
        ?: KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()

    val certificate: X509Certificate by lazy {
        kept?.getCertificate("standin") as X509Certificate? ?: generate().also { certificate ->
            val keys = KeyStore.getInstance("PKCS12").apply {
                load(null, null); setKeyEntry("standin", keyPair.private, PASSWORD.toCharArray(), arrayOf(certificate))
            }
            val file = File.createTempFile("standin-key", ".p12").apply { deleteOnExit() }
            file.outputStream().use { keys.store(it, PASSWORD.toCharArray()) }
            System.setProperty(KEPT, file.absolutePath)
        }
    }

    private fun generate(): X509Certificate {
        val now = System.currentTimeMillis()
        val name = X500Name("CN=localhost")
        val algorithm = AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)
        val extensions = ExtensionsGenerator()
        extensions.addExtension(Extension.subjectAlternativeName, false, GeneralNames(arrayOf(
            GeneralName(GeneralName.dNSName, "localhost"), GeneralName(GeneralName.iPAddress, "127.0.0.1")
        )))
        val generator = V3TBSCertificateGenerator()
        generator.setSerialNumber(ASN1Integer(BigInteger.valueOf(now)))
        generator.setIssuer(name)
        generator.setSubject(name)
        generator.setStartDate(Time(Date(now - 86_400_000L)))
        generator.setEndDate(Time(Date(now + 3650L * 86_400_000L)))
        generator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keyPair.public.encoded))
        generator.setSignature(algorithm)
        generator.setExtensions(extensions.generate())
        val tbs = generator.generateTBSCertificate()
        val signer = Signature.getInstance("SHA256withECDSA")
        signer.initSign(keyPair.private)
        signer.update(tbs.getEncoded(ASN1Encoding.DER))
        val parts = ASN1EncodableVector()
        parts.add(tbs)
        parts.add(algorithm)
        parts.add(DERBitString(signer.sign()))
        val der = DERSequence(parts).getEncoded(ASN1Encoding.DER)
        return CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(der)) as X509Certificate
    }

    /** The server side: the key and certificate (JDK SunJSSE). */
    val serverContext: SSLContext by lazy {
        val keys = KeyStore.getInstance("PKCS12")
        keys.load(null, null)
        keys.setKeyEntry("standin", keyPair.private, PASSWORD.toCharArray(), arrayOf(certificate))
        val factory = KeyManagerFactory.getInstance("SunX509")
        factory.init(keys, PASSWORD.toCharArray())
        context().apply { init(factory.keyManagers, null, null) }
    }

    /** A trust store holding only the stand-in's certificate. */
    val trustStore: KeyStore by lazy {
        KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("standin", certificate) }
    }

    /** The same trust store as a PKCS12 file (password PASSWORD), for javax.net.ssl.trustStore. */
    val trustStoreFile: File by lazy {
        File.createTempFile("standin-trust", ".p12").apply {
            deleteOnExit()
            outputStream().use { trustStore.store(it, PASSWORD.toCharArray()) }
        }
    }

    val trustManager: X509TrustManager by lazy {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trustStore) }.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /** A client context that trusts the stand-in (for an OkHttp sslSocketFactory or an HttpsURLConnection). */
    val clientContext: SSLContext by lazy { context().apply { init(null, arrayOf(trustManager), null) } }

    /**
     * Makes this JVM trust the stand-in: points javax.net.ssl.trustStore at trustStoreFile (read by
     * every OkHttpClient built afterwards, whatever the security provider) and sets the default
     * SSLContext and HttpsURLConnection factory. Call before the app builds its HTTP clients.
     */
    @JvmStatic
    fun install() {
        System.setProperty("javax.net.ssl.trustStore", trustStoreFile.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(clientContext)
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.socketFactory)
    }

    /** TLS of the first provider: SunJSSE on a plain JVM, Conscrypt inside Robolectric (SunJSSE fails there). */
    private fun context(): SSLContext = SSLContext.getInstance("TLS")
}
