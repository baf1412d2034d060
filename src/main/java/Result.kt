/**
 * This method transforms the exception of a failed [Result]
 * through the [block]. Returns `this` if there is no exception
 * or the [block] returns `null`.
 */
fun <T> Result<T>.mapErr(block: (Throwable) -> Throwable?): Result<T> {
    val e = exceptionOrNull()
    // A success has no exception, so block runs only for failures.
    val maybeThrowable = if (e != null) block(e) else null
    return if (maybeThrowable == null) this else Result.failure(maybeThrowable)
}

/**
 * Returns [other] if the result is [Result.Success],
 * otherwise returns `this`.
 */
inline infix fun <T> Result<T>.and(other: Result<T>): Result<T> =
        if (isSuccess) other else this

/**
 * Calls [block] if the result is [Result.Success], otherwise
 * returns the [Result.Failure] value of `this`.
 */
inline fun <T, U> Result<T>.andThen(block: (T) -> Result<U>): Result<U> {
    return try {
        // On a failure, getOrThrow rethrows the stored exception and the catch rewraps it.
        // Anything block throws also becomes a failure instead of propagating.
        block(this.getOrThrow())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

/**
 * Returns [other] if the result is [Result.Failure],
 * otherwise returns `this`.
 */
inline infix fun <T> Result<T>.or(other: Result<T>): Result<T> =
        if (isSuccess) this else other

/**
 * Calls [block] if the result is [Result.Failure], otherwise
 * returns `this`.
 */
fun <T> Result<T>.orElse(block: (Throwable) -> Result<T>): Result<T> {
    // On success exceptionOrNull is null, so map skips block and the null branch returns this.
    return exceptionOrNull().map(block).let { if (it == null) this else it }
}

/**
 * Transposes the [Result.Success] value into a nullable result:
 * Success(T) for a non-null value, `null` otherwise.
 */
inline fun <T : Any> Result<T?>.transpose(): Result<T>? {
    return try {
        // A successful null value becomes null rather than a Result.
        getOrThrow()?.let { Result.success(it) }
    } catch (e: Throwable) {
        // A failure keeps its original exception.
        Result.failure(e)
    }
}
