/*
 * Checks extension functions that treat a nullable value as present or absent: presence tests,
 * mapping with a receiver block, turning a value into a Result, filtering, and choosing between
 * two values. Each test pairs the present receiver "a" with the null absent field so that both
 * branches are asserted.
 */
import kotlin.test.*

class OptionTest {
    private val absent: String? = null
    private val boom = IllegalStateException("boom")

    @Test
    fun tellsPresentFromAbsent() {
        assertTrue("a".isSome())
        assertFalse("a".isNull())
        assertFalse(absent.isSome())
        assertTrue(absent.isNull())
    }

    @Test
    fun transformsValue() {
        assertEquals(1, "a".map { length })
        assertNull(absent.map { length })
        assertEquals(0, absent.mapOr(0) { length })
        assertEquals(1, "a".mapOrElse({ 0 }) { length })
    }

    @Test
    fun blockReturningNullGivesNullOrDefault() {
        // A block that returns null is expected to act like an absent value, so mapOr and
        // mapOrElse fall back to 0 even though "a" is present.
        assertNull("a".map { null })
        assertEquals(0, "a".mapOr(0) { null })
        assertEquals(0, "a".mapOrElse({ 0 }) { null })
    }

    @Test
    fun turnsValueIntoResult() {
        assertEquals(Result.success("a"), "a".successOr(boom))
        // assertSame requires the failure to carry the boom instance itself.
        assertSame(boom, absent.successOr(boom).exceptionOrNull())
        assertEquals(Result.success("a"), "a".successOrElse { boom })
        assertSame(boom, absent.successOrElse { boom }.exceptionOrNull())
    }

    @Test
    fun filtersByCondition() {
        assertEquals("a", "a".filter { isNotEmpty() })
        assertNull("a".filter { isEmpty() })
        assertNull(absent.filter { true })
    }

    @Test
    fun choosesBetweenValues() {
        // and returns its argument only when the receiver is present, so the result is "b", not
        // "a".
        assertEquals("b", "a".and("b"))
        assertNull(absent.and("b"))
        assertEquals("a", "a".or("b"))
        assertEquals("b", absent.or("b"))
        assertEquals("a", "a".orElse { "b" })
        assertEquals("b", absent.orElse { "b" })
    }
}
