package function

/** A function of no arguments (the initial-value helpers implement it). */
typealias ZeroArgFunction<R> = () -> R
