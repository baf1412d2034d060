/*
 * Checks extension functions on Kotlin's Result that replace an exception, chain after success,
 * fall back after failure and transpose a nullable success. The fixtures ok and failed share the
 * boom instance, so assertSame confirms that an exception passes through unchanged.
 */
import kotlin.test.*

class ResultTest {
    private val boom = IllegalStateException("boom")
    private val ok = Result.success("a")
    private val failed = Result.failure<String>(boom)

    @Test
    fun transformsException() {
        val other = IllegalArgumentException("other")
        assertSame(other, failed.mapErr { other }.exceptionOrNull())
        assertEquals(ok, ok.mapErr { other })
        // A mapping block that returns null is expected to keep the original exception.
        assertSame(boom, failed.mapErr { null }.exceptionOrNull())
    }

    @Test
    fun goesOnAfterSuccess() {
        assertEquals(Result.success("b"), ok.and(Result.success("b")))
        assertEquals(Result.success(1), ok.andThen { Result.success(it.length) })
    }

    @Test
    fun andKeepsFailure() {
        assertSame(boom, failed.and(ok).exceptionOrNull())
        assertSame(boom, failed.andThen { Result.success(it.length) }.exceptionOrNull())
        // An exception thrown inside the andThen block is expected to come back as a failure
        // rather than escape the call.
        assertSame(boom, ok.andThen<String, Int> { throw boom }.exceptionOrNull())
    }

    @Test
    fun fallsBackAfterFailure() {
        assertEquals(ok, failed.or(ok))
        assertEquals(Result.success("boom"), failed.orElse { e -> Result.success(e.message!!) })
        assertEquals(ok, ok.or(Result.success("b")))
        assertEquals(ok, ok.orElse { e -> Result.failure(e) })
    }

    @Test
    fun transposesNullableSuccess() {
        assertEquals(Result.success("t"), Result.success<String?>("t").transpose())
        // A success that holds null transposes to null itself, not to a Result.
        assertNull(Result.success<String?>(null).transpose())
        assertSame(boom, Result.failure<String?>(boom).transpose()?.exceptionOrNull())
    }
}
