/*
 * Converts between java.time.Duration and kotlin.time.Duration in both directions by splitting or
 * joining whole seconds and a nanosecond part.
 */
@file:JvmName("DurationConversionsJDK8Kt")

package kotlin.time.jdk8

import java.time.Duration
import kotlin.SinceKotlin
import kotlin.internal.InlineOnly
import kotlin.time.ExperimentalTime
import kotlin.time.nanoseconds
import kotlin.time.seconds

@SinceKotlin("1.3")
@InlineOnly
@ExperimentalTime
private inline fun Duration.toKotlinDuration(): kotlin.time.Duration {
    // Java keeps nano between 0 and 999,999,999, so 2 s plus 500,000,000 ns gives 2.5 s.
    return seconds.seconds + nano.nanoseconds
}

@SinceKotlin("1.3")
@InlineOnly
@ExperimentalTime
private inline fun kotlin.time.Duration.toJavaDuration(): Duration {
    // ofSeconds takes the nanosecond part as a Long, so the Int is widened.
    return toComponents { seconds, nanoseconds -> Duration.ofSeconds(seconds, nanoseconds.toLong()) }
}
