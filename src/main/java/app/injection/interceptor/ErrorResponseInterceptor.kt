/*
 * Intercepts each HTTP response and copies its whole body out of a peeked source into a separate
 * buffer. That text goes to OperationResultParser to extract operation errors. The original
 * response object is returned, and its own body source has not been read.
 */
package app.injection.interceptor

import java.io.EOFException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import okio.BufferedSource

/**
 * Interceptor in charge of parsing operation errors
 */
class ErrorResponseInterceptor : Interceptor {

    val errorParser = OperationResultParser()

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val response = chain.proceed(chain.request())

        response.body!!.run {
            val bufferedSource: BufferedSource = source()
            // Peek so the body stays readable for the caller
            val bufferCopy = bufferedSource.peek()

            val resultBuffer = Buffer()
            // Asks the peeked source to load the entire body into its buffer, so the buffer size
            // read next is the full body length.
            bufferCopy.request(Long.MAX_VALUE)
            val resultBufferSize = Math.min(Long.MAX_VALUE, bufferCopy.buffer.size)
            var read = 0L
            while (read < resultBufferSize) {
                val readCount = bufferCopy.read(resultBuffer, resultBufferSize - read)
                // A -1 read before the counted bytes have arrived means the source ended early,
                // and the call fails with EOFException.
                if (readCount == -1L) throw EOFException()
                read += readCount
            }

            val responseBody = resultBuffer.asResponseBody(contentType(), resultBuffer.size)
            val responseValue = responseBody.string()
            // Any parse failure, including malformed JSON, yields null instead of failing the
            // request.
            val errors = try {
                errorParser.parse(responseValue)
            } catch (e: Throwable) {
                null
            }

            if (errors?.isNotEmpty() == true) {
                // Parsed errors are not reported anywhere
            }
        }
        return response
    }
}
