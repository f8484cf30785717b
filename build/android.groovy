// Android plumbing for a Maven-only build (run by gmavenplus in generate-sources).
// Bindings from gmavenplus: project (MavenProject), log, session.
//  0. copy src/main/java, less the files listed in build/exclude.txt, to target/src-main
//  1. unpack every resolved AAR into target/aar/<groupId>/<artifactId>/
//  2. aapt: compile app res + library res -> target/generated-sources/r (R.java for the
//     app package and every library package) and target/resources.ap_ (binary resources)
//  3. put each AAR's classes.jar on Maven's compile/test class paths (kotlinc, javac, surefire)
//  4. write com/android/tools/test_config.properties for Robolectric into target/test-classes
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def props = project.properties
def base = project.basedir
def buildDir = new File(project.build.directory)
def aarRoot = new File(buildDir, 'aar')
def rDir = new File(buildDir, 'generated-sources/r')
def apk = new File(buildDir, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def appAssets = new File(base, 'src/main/assets')
def aapt = props['android.aapt'] ?: 'aapt'
def frameworkRes = props['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
def appPackage = props['android.package']
final String UNPACK_VERSION = 'unpack-v1'   // bump when fixForAapt1 changes (re-unpacks every AAR)

// --- 0. sources: src/main/java less build/exclude.txt ------------------------------------
def srcMain = new File(buildDir, 'src-main')
def excluded = new File(base, 'build/exclude.txt').readLines('UTF-8')*.trim().findAll { it && !it.startsWith('#') } as Set
def javaRoot = new File(base, 'src/main/java')
srcMain.deleteDir()
new File(buildDir, 'classes').deleteDir()   // nothing is incremental: no class of an excluded file may linger
int copied = 0
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaRoot.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (rel in excluded) return
    def out = new File(srcMain, rel)
    out.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), out.toPath())
    copied++
}
log.info("sources: ${copied} copied to ${srcMain}, ${excluded.size()} excluded (build/exclude.txt)")
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

if (!new File(frameworkRes).isFile())
    throw new IllegalStateException("${frameworkRes} missing: apt-get install aapt android-framework-res")

// AARs are built with aapt2; Debian's aapt (v1) rejects some aapt2-only spellings:
//   <id name="x"/>                       -> <item type="id" name="x"/>
//   <attr format="float" name="android:alpha"/> inside <declare-styleable>: a format on an
//   android: attr is a redefinition for aapt1 ("Attribute android:alpha has already been defined")
//   @id/x used before the @+id/x that defines it in the same layout (forward reference):
//   aapt1 says "No resource found" -> rewrite every @id/ reference in non-values XML to @+id/
def fixForAapt1 = { File resDir ->
    if (!resDir.isDirectory()) return
    resDir.eachDir { dir ->
        if (dir.name.startsWith('values')) return
        dir.eachFileMatch(~/.*\.xml/) { f ->
            def text = f.getText('UTF-8')
            def fixed = text.replace('"@id/', '"@+id/')
            if (fixed != text) f.setText(fixed, 'UTF-8')
        }
    }
    resDir.eachDirMatch(~/values.*/) { dir ->
        dir.eachFileMatch(~/.*\.xml/) { f ->
            def text = f.getText('UTF-8')
            def fixed = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                            .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            fixed = fixed.replaceAll(/<attr\b[^>]*>/) { String tag ->
                tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag
            }
            if (fixed != text) f.setText(fixed, 'UTF-8')
        }
    }
}

// --- 1. unpack -------------------------------------------------------------------------
def unpack = { File aar, File dest ->
    def stamp = new File(dest, '.stamp')
    def stampText = "${UNPACK_VERSION} ${aar.name} ${aar.length()}"
    if (stamp.exists() && stamp.text == stampText) return
    dest.deleteDir(); dest.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
    fixForAapt1(new File(dest, 'res'))
    stamp.text = stampText
}

def aars = project.artifacts.findAll { it.type == 'aar' }
def libs = []   // [artifact, dir, package]
aars.each { a ->
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    unpack(a.file, dir)
    def mf = new File(dir, 'AndroidManifest.xml')
    def pkg = mf.exists() ? javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(mf).documentElement.getAttribute('package') : null
    libs << [a, dir, pkg]
}

// --- 2. aapt ---------------------------------------------------------------------------
def resLibs = libs.findAll { a, dir, pkg -> a.scope != 'test' && new File(dir, 'res').isDirectory() && pkg }
def extraPackages = resLibs.collect { it[2] }.unique().findAll { it != appPackage }
rDir.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path,
           '-I', frameworkRes,
           '-J', rDir.path,
           '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resLibs.each { a, dir, pkg -> cmd += ['-S', new File(dir, 'res').path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
log.info("aapt: ${resLibs.size()} library res dirs, packages ${extraPackages}")
new File(buildDir, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def proc
try {
    proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
} catch (IOException e) {
    throw new IllegalStateException("cannot run ${aapt}: apt-get install aapt android-framework-res", e)
}
def output = proc.inputStream.text
def rc = proc.waitFor()
if (output.trim()) log.info(output.trim())
if (rc != 0) throw new IllegalStateException("aapt failed (exit ${rc}); command in target/aapt-command.txt")
project.addCompileSourceRoot(rDir.path)

// --- 3. class path ---------------------------------------------------------------------
// Maven resolves AARs but never puts them on a class path (type 'aar' is not addedToClasspath).
// Re-point each resolved AAR artifact at its classes.jar with a jar-like handler; the change
// survives for the later mojos (kotlin, javac, surefire) of this build.
def jarHandler = new DefaultArtifactHandler('aar')
jarHandler.extension = 'aar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true
libs.each { a, dir, pkg ->
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {  // an AAR without code: give it an empty jar
        classes = new File(dir, 'empty-classes.jar')
        if (!classes.exists()) new java.util.zip.ZipOutputStream(classes.newOutputStream()).close()
    }
    a.artifactHandler = jarHandler
    a.file = classes
    def extra = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }
    if (extra) log.warn("${a}: libs/*.jar not put on the class path: ${extra*.name}")
}

// --- 4. Robolectric: where are the manifest and the binary resources? -------------------
// Only android_resource_apk is required (Robolectric reads the compiled manifest inside the
// .ap_); without this file Robolectric finds none of the app's resources.
def tc = new File(buildDir, 'test-classes/com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.absolutePath
p['android_merged_resources'] = appRes.absolutePath
p['android_merged_assets'] = appAssets.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = appPackage
tc.withWriter { p.store(it, 'written by build/android.groovy') }
