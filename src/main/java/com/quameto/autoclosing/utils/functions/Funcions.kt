/*
 * Multi-argument variants of a null-checked let: each one runs block with its two to five
 * arguments as non-null types only when all of them are non-null, and otherwise returns null
 * without calling it. The suspendIfLet forms do the same for suspending blocks, so they can only
 * be called from coroutines or other suspend functions.
 */
package com.quameto.autoclosing.utils.functions

/**
 * Arguments are checked left to right, and the check stops at the first null. For example,
 * ifLet(1, null) { a, b -> a + b } gives null without running the block. Because block may itself
 * return null, a null result does not show which of the two cases happened.
 */
inline fun <T1 : Any, T2 : Any, R : Any> ifLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> ifLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R?
): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> ifLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: (T1, T2, T3, T4) -> R?
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(
        p1,
        p2,
        p3,
        p4
    ) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> ifLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    block: (T1, T2, T3, T4, T5) -> R?
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(
        p1,
        p2,
        p3,
        p4,
        p5
    ) else null
}

/**
 * Here block must return a non-null R, so a null result means one of the arguments was null.
 */
suspend inline fun <T1 : Any, T2 : Any, R : Any> suspendIfLet(
    p1: T1?,
    p2: T2?,
    block: suspend (T1, T2) -> R
): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

suspend inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> suspendIfLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: suspend (T1, T2, T3) -> R
): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

suspend inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> suspendIfLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: suspend (T1, T2, T3, T4) -> R
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(
        p1,
        p2,
        p3,
        p4
    ) else null
}

suspend inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> suspendIfLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    block: suspend (T1, T2, T3, T4, T5) -> R
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(
        p1,
        p2,
        p3,
        p4,
        p5
    ) else null
}
