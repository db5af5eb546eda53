package com.mbridge.msdk.foundation.c.a

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.ironsource.sdk.g.f
import com.ironsource.sdk.utils.Logger
import com.mbridge.msdk.foundation.tools.aa
import com.mbridge.msdk.foundation.tools.af

import java.util.Locale

import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import kotlinx.coroutines.flow.FlowKt

// Shared string-building and logging helpers.
object b {

    /**
     * Appends e.message to whatever the builder already holds; a null message adds the text
     * "null".
     */
    @JvmStatic
    fun A(e: Throwable, stringBuilder: StringBuilder, tag: String) {
        stringBuilder.append(e.message)
        aa.a(tag, stringBuilder.toString())
    }

    @JvmStatic
    fun B(flagField: Flags.BooleanFlagField, v: Int, name: String): Boolean {
        return flagField.e(v)
    }

    @JvmStatic
    fun C(left: String, right: String): String {
        return StringBuilder(left).append(right).toString()
    }

    @JvmStatic
    fun D(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun a(dpValue: Float): Int {
        val context = com.mbridge.msdk.foundation.controller.b.d().g()
        return af.b(context, dpValue)
    }

    @JvmStatic
    fun b(fileName: String, fileNameHash: Int, multiplier: Int): Int {
        // Int arithmetic wraps on overflow. Example: "ab".hashCode() is 3105, so b("ab", 5, 31)
        // gives (3105 + 5) * 31 = 96410.
        return (fileName.hashCode() + fileNameHash) * multiplier
    }

    @JvmStatic
    fun c(source: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
        builder.b(source.a())
        return builder.a()
    }

    @JvmStatic
    fun d(prefix: String, status: String, willCacheMsgstr: String, logTag: String, messagingFileId: String): f {
        // The log line is prefix, status and willCacheMsgstr joined with no separator.
        Logger.i(logTag, StringBuilder(prefix).append(status).append(willCacheMsgstr).toString())
        return f(messagingFileId)
    }

    @JvmStatic
    fun e(prefix: String, width: Int, separator: String, height: Int, suffix: String): String {
        // Example: e("", 320, "x", 50, "") gives "320x50".
        return StringBuilder(prefix).append(width).append(separator).append(height).append(suffix).toString()
    }

    @JvmStatic
    fun f(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun g(a: String, b: String): String {
        return a + b
    }

    @JvmStatic
    fun h(a: String, b: String, ch: Char): String {
        return StringBuilder(a).append(b).append(ch).toString()
    }

    @JvmStatic
    fun i(a: String, b: String, c: String): String {
        return a + b + c
    }

    @JvmStatic
    fun j(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }

    @JvmStatic
    fun k(a: String, b: String, c: String, d: String, e: String): String {
        return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    }

    /**
     * Appends into the caller's builder and returns its whole contents, not just the appended
     * part. Example: with sb holding "w=", l(sb, 3, "px") returns "w=3px", and sb keeps that text.
     */
    @JvmStatic
    fun l(sb: StringBuilder, value: Int, str: String): String {
        sb.append(value)
        sb.append(str)
        return sb.toString()
    }

    /**
     * A null obj appends the text "null".
     */
    @JvmStatic
    fun m(sb: StringBuilder, obj: Any?, str: String): String {
        sb.append(obj)
        sb.append(str)
        return sb.toString()
    }

    @JvmStatic
    fun n(sb: StringBuilder, value: String, separator: Char): String {
        sb.append(value)
        sb.append(separator)
        return sb.toString()
    }

    @JvmStatic
    fun o(sb: StringBuilder, a: String, b: String): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    @JvmStatic
    fun p(me: Locale, name: String, lc: String, tc: Locale, _name: String): String {
        return lc.lowercase(tc)
    }

    @JvmStatic
    fun q(factory: ReflectionFactory, key: Class<*>, required: StringBuilder): String {
        required.append(factory.b(key))
        return required.toString()
    }

    @JvmStatic
    fun r(base: String): StringBuilder {
        return StringBuilder().append(base)
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    @JvmStatic
    fun s(base: String, number: Int, suffix: String): StringBuilder {
        return StringBuilder(base).append(number).append(suffix)
    }

    @JvmStatic
    fun t(prefix: String, timestamp: Long, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(timestamp).append(suffix)
    }

    @JvmStatic
    fun u(): kotlin.KotlinNothingValueException {
        FlowKt.c1()
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun v(base: String, value: Int, tag: String) {
        aa.a(tag, StringBuilder(base).append(value).toString())
    }

    /**
     * Logs at error level through android.util.Log, unlike the other logging helpers here.
     */
    @JvmStatic
    fun w(base: String, value: String, tag: String) {
        android.util.Log.e(tag, StringBuilder(base).append(value).toString())
    }

    @JvmStatic
    fun x(base: String, e: Throwable, tag: String) {
        aa.d(tag, StringBuilder(base).append(e).toString())
    }

    /**
     * Returns nothing; the caller reads the result from sb.
     */
    @JvmStatic
    fun y(sb: StringBuilder, a: String, b: String, c: String) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
    }

    @JvmStatic
    fun z(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }
}
