/**
 * Returns `true` if the optional is not equal to `null`
 * and `false` if the optional is equal to `null`.
 */
fun <T> T?.isSome(): Boolean = this != null
fun <T> T?.isNull(): Boolean = !isSome()

fun <T : Any, U> T?.map(block: T.() -> U?): U? = this?.let { it.block() }

/**
 * The default covers both a null receiver and a block that returns null, so "x".mapOr(0) {
 * toIntOrNull() } gives 0.
 */
fun <T : Any, U> T?.mapOr(default: U, block: T.() -> U?): U = map(block) ?: default

/**
 * The default lambda runs only when map yields null.
 */
fun <T : Any, U> T?.mapOrElse(default: () -> U, block: T.() -> U?): U = map(block) ?: default()

/**
 * The failure argument is built even when the receiver is non-null.
 */
inline fun <T : Any, F : Throwable> T?.successOr(failure: F): Result<T> = if (this != null) Result.success(this) else Result.failure(failure)

/**
 * Unlike successOr, the failure is built only for a null receiver.
 */
inline fun <T : Any, F : Throwable> T?.successOrElse(failure: () -> F): Result<T> = if (this != null) Result.success(this) else Result.failure(failure())

/**
 * The receiver's value is discarded, and only its non-null state matters.
 */
inline fun <T : Any, U : Any> T?.and(other: U?): U? = if (isSome()) other else null

inline fun <T : Any> T?.filter(block: T.() -> Boolean): T? = if (this != null && this.block()) this else null

inline fun <T> T?.or(other: T?): T? = if (isSome()) this else other


/**
 * The block runs only for a null receiver and may itself return null.
 */
inline fun <T : Any> T?.orElse(block: () -> T?): T? = if (isSome()) this else block()
