/*
 * Collects static helpers in the companion of an abstract class whose frame and header operations
 * are left to subclasses. The helpers are mostly independent; the only shared state is
 * vectorDrawableEnabled, which getDrawableCompat reads and clears. Some build on each other:
 * launchCoroutine merges contexts through mergeContexts, resumeFromResult asks
 * maybeSaveThreadLocals whether a caller frame will restore the thread context, closeSafely
 * attaches close failures through addSuppressedException, checkFunctionArity reports through
 * throwCastException, and createFormDataPart ends in createPart's header checks.
 * Several helpers are copies of library internals (kotlinx.coroutines' dispatched resume and
 * undispatched completion, Okio's segment search, OkHttp's quoted form-data names) that have no
 * public counterpart, so they reach the library's own internal members; elsewhere the public API
 * is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.view.ContextThemeWrapper
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import kotlin.jvm.internal.TypeIntrinsics
import okio.SegmentedByteString
import android.os.Build
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.FunctionBase
import kotlin.math.roundToInt
import kotlin.reflect.KClass

abstract class AppUtils {
    abstract fun newWebSocket(
        flags: Int,
        name: String?,
        descriptor: String?,
        signature: String?,
        exceptions: Array<String>?
    ): Any?

    abstract fun newStream(
        id: Int,
        listener: Any?,
        name: String?,
        enabled: Boolean
    ): Any?

    abstract fun newSink(
        name: String?,
        enabled: Boolean
    ): Any?

    abstract fun encodeHeaders(
        streamId: String?,
        headers: List<*>?
    ): List<*>?

    abstract fun sendFrame(
        flags: Int,
        streamId: Int,
        name: String?,
        signature: String?,
        parent: String?,
        interfaces: Array<String>?
    )

    companion object {
        // Volatile so that clearing it on one thread is seen by others; the shown code only ever
        // sets it to false, after which getDrawableCompat goes straight to the resource lookup.
        @JvmField
        @Volatile
        var vectorDrawableEnabled = true

        @JvmField
        val xyzToLmsMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val lmsToXyzMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /* D65 white point. */
        @JvmField
        val whitePointD65 = floatArrayOf(95.047f, 100f, 108.883f)

        @JvmField
        val rgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        // Takes nanoseconds and picks µs, ms or s by size, rounding half away from zero: positives
        // add half a unit and negatives subtract it before truncating division. The switch points
        // at 999,500 and 999,500,000 move a value that would round to 1000 units up to the next
        // unit. Example: 1,234,567 gives (1,234,567 + 500,000) / 1,000,000 = 1, so "1 ms"
        // right-aligned to six characters; -1,500 gives -2,000 / 1,000 = -2 µs.
        @JvmStatic
        fun formatDuration(duration: Long): String {
            val buffer: StringBuilder
            if (duration > -999500000) {
                if (duration > -999500) {
                    // Zero lands here: (0 - 500) / 1000 is 0, since division truncates toward
                    // zero.
                    if (duration <= 0) {
                        buffer = StringBuilder()
                            .append((duration - 500) / 1000)
                            .append(" \u00b5s")
                    } else if (duration < 999500) {
                        buffer = StringBuilder()
                            .append((duration + 500) / 1000)
                            .append(" \u00b5s")
                    } else if (duration < 999500000) {
                        buffer = StringBuilder()
                            .append((duration + 500000) / 1000000)
                            .append(" ms")
                    } else {
                        buffer = StringBuilder()
                            .append((duration + 500000000) / 1000000000)
                            .append(" s ")
                    }
                } else {
                    buffer = StringBuilder()
                        .append((duration - 500000) / 1000000)
                        .append(" ms")
                }
            } else {
                buffer = StringBuilder()
                    .append((duration - 500000000) / 1000000000)
                    .append(" s ")
            }
            return String.format("%6s", buffer.toString())
        }

        /**
         * Loads a drawable from [drawableContext], themed with [theme] when one is given.
         */
        @JvmStatic
        fun getDrawableCompat(
            context: Context, drawableContext: Context, resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            // A Resources.NotFoundException from the first attempt is dropped and, like a cleared
            // flag or a NoClassDefFoundError, falls through to the themed resource lookup below;
            // without a theme the drawable context's own theme is used.
            try {
                if (vectorDrawableEnabled) {
                    return AppCompatResources.getDrawable(
                        if (theme != null) ContextThemeWrapper(drawableContext, theme) else drawableContext, resId
                    )
                }
            } catch (e: NoClassDefFoundError) {
                // Vector loading is unavailable, so it is not attempted again.
                vectorDrawableEnabled = false
            } catch (e: IllegalStateException) {
                // For a drawable from this app's own package the failure is rethrown; for another
                // package ContextDrawables loads it instead.
                if (context.packageName == drawableContext.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(drawableContext, resId)
            } catch (e: Resources.NotFoundException) {
            }
            val drawableTheme = if (theme == null) drawableContext.theme else theme
            val resources = drawableContext.resources
            return ResourcesCompat.getDrawable(resources, resId, drawableTheme)
        }

        // Applies the sRGB decoding curve to one 0–255 channel and scales the result to 0–100: 255
        // gives 1.0 on the power branch and so 100, while 10 gives 0.0392, below the 0.04045 knee,
        // so 0.0392 / 12.92 × 100 ≈ 0.30.
        @JvmStatic
        fun srgbToLinear(color: Int): Float {
            val ratio = color.toFloat() / 255.0f
            return if (ratio <= 0.04045f) {
                ratio / 12.92f
            } else {
                Math.pow(((ratio + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble())
                    .toFloat()
            } * 100.0f
        }

        // Recomputed on each read: ((50 + 16) / 116)³ × 100 ≈ 18.42.
        @JvmStatic
        val blackPointY: Float
            get() = Math.pow(((50.0f + 16.0) / 116.0), 3.0).toFloat() * 100.0f

        // Writes "<connection name> <direction left-aligned in 22 characters>: <frame type>"
        // through fine(); a null direction prints as "null".
        @JvmStatic
        fun logMessage(frame: Task, connection: TaskQueue, direction: String?) {
            val logger = TaskRunner.logger
            val name = connection.toString()
            val paddedDirection = String.format("%-22s", direction)
            logger.fine(name + " " + paddedDirection + ": " + frame.name)
        }

        /**
         * Adds [exception] to the suppressed exceptions of this throwable, through reflection
         * below API level 19.
         */
        @JvmStatic
        fun Throwable.addSuppressedException(exception: Throwable) {
            // A throwable cannot suppress itself, so that case is skipped; with no known API level
            // the direct call is used, and below 19 a null reflective method makes this a no-op.
            if (this !== exception) {
                val apiLevel: Int? = Build.VERSION.SDK_INT
                if (apiLevel == null || apiLevel >= 19) {
                    (this as java.lang.Throwable).addSuppressed(exception)
                } else {
                    val addSuppressed = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
                    addSuppressed?.invoke(this, exception)
                }
            }
        }

        @JvmStatic
        fun closeSafely(closeable: Closeable?, pendingException: Throwable?) {
            if (closeable == null) {
                return
            }

            // Without a pending exception a close failure propagates; with one, the failure is
            // attached to it and swallowed, and the pending exception is not thrown here.
            if (pendingException == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (e: Throwable) {
                    pendingException.addSuppressedException(e)
                }
            }
        }

        @JvmStatic
        fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            // OR-ing offset and byteCount is negative when either one is, and comparing size -
            // offset with byteCount avoids overflowing offset + byteCount. Example: size 10,
            // offset 8, byteCount 3 leaves 2 < 3 and throws; offset 10 with byteCount 0 passes.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
            }
        }

        /** Cancels the job of [context], if it has one. */
        @JvmStatic
        fun cancelJob(context: CoroutineContext, e: CancellationException?) {
            val job = context[Job]
            job?.cancel(e)
        }

        /**
         * Starts a coroutine in [scope]. Bit 1 of [defaults] replaces [context] with an empty
         * context; bit 2 must be set, as the start mode cannot be given explicitly.
         */
        @JvmStatic
        fun launchCoroutine(
            scope: CoroutineScope,
            context: CoroutineDispatcher?,
            block: Function2<Any?, Any?, Any?>,
            defaults: Int
        ): Job {
            // With bit 1 clear, context must be non-null or the !! below throws.
            var coroutineContext: CoroutineContext? = context
            if ((defaults and 1) != 0) {
                coroutineContext = EmptyCoroutineContext
            }
            // Example: defaults 3 gives an empty context and start mode 1; defaults 1 gives mode
            // 0, which the check below rejects.
            val start = if ((defaults and 2) != 0) 1 else 0
            // Passing true makes copyable elements of the scope be copied for the child when the
            // extra context has none under their key.
            var newContext = mergeContexts(scope.coroutineContext, coroutineContext!!, true)
            val dispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
            // The default dispatcher is added unless the merged context already is that dispatcher
            // or already holds an element under the checked key.
            if (newContext !== dispatcher && newContext[ContinuationInterceptor] == null) {
                newContext = newContext + dispatcher
            }
            if (start == 0) {
                throw NullPointerException()
            }
            @Suppress("UNCHECKED_CAST")
            val coroutine: Job = if (start == 2) {
                CoroutineScope(newContext).launch(start = CoroutineStart.LAZY, block = block as suspend CoroutineScope.() -> Unit)
            } else {
                CoroutineScope(newContext).launch(start = CoroutineStart.DEFAULT, block = block as suspend CoroutineScope.() -> Unit)
            }
            // launch has started the coroutine already; a lazy one waits for start().
            return coroutine
        }

        @JvmStatic
        fun mergeContexts(
            first: CoroutineContext,
            second: CoroutineContext,
            isComposite: Boolean
        ): CoroutineContext {
            // Fast path: when neither side holds a CopyableContextElement the contexts are simply
            // added, so second's elements replace first's under the same key.
            val hasCopyableElement: (Boolean, CoroutineContext.Element) -> Boolean =
                { found, element -> found || element is CopyableThreadContextElement<*> }
            val leftBase = first.fold(false, hasCopyableElement)
            val rightBase = second.fold(false, hasCopyableElement)
            if (!leftBase && !rightBase) {
                return first + second
            }
            var leftover = second
            val folded = first.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
                if (element !is CopyableThreadContextElement<*>) {
                    result + element
                } else {
                    // A copyable element found on both sides is merged once and removed from
                    // leftover so it is not added again at the end.
                    val other = leftover[element.key]
                    if (other == null) {
                        // A copyable element with no counterpart is copied for the child only when
                        // isComposite is true; otherwise it is reused as is.
                        result + if (isComposite) element.copyForChild() else element
                    } else {
                        leftover = leftover.minusKey(element.key)
                        result + element.mergeForChild(other)
                    }
                }
            }
            // Copyable elements left only on the second side are copied for the child, and only
            // when that side held any copyable element at all.
            if (rightBase) {
                leftover = leftover.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
                    result + if (element is CopyableThreadContextElement<*>) element.copyForChild() else element
                }
            }
            // leftover is added last, so its elements win over first's under shared keys.
            return folded + leftover
        }

        /**
         * Resumes [continuation] with the outcome held by [task]. When [undispatched] is set the
         * continuation is resumed directly inside its thread context.
         */
        @JvmStatic
        fun resumeFromResult(
            task: DispatchedTask<*>,
            continuation: Continuation<Any?>,
            undispatched: Boolean
        ) {
            // The state is taken once and read both for the failure and for the success value; a
            // non-null exceptional result always wins.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult<Any?>(state))
            }
            if (undispatched) {
                // The undispatched path needs continuation to be a DispatchedContinuation
                // and fails the cast otherwise; it updates the thread context with dc.countOrElement
                // before resuming dc.continuation.
                val dc = continuation as DispatchedContinuation<Any?>
                val cont: Continuation<Any?> = dc.continuation
                val context: CoroutineContext = cont.context
                val oldValue: Any? = updateThreadContext(context, dc.countOrElement)
                // When thread elements were installed, an UndispatchedCoroutine further up the call
                // chain may take over restoring them.
                val undispatchedCompletion: UndispatchedCoroutine<*>? =
                    if (oldValue !== NO_THREAD_ELEMENTS)
                        maybeSaveThreadLocals(cont, context, oldValue)
                    else null
                try {
                    dc.continuation.resumeWith(result)
                } finally {
                    // The old thread context is restored here unless an UndispatchedCoroutine took
                    // over and its clearThreadContext returns false.
                    if (undispatchedCompletion === null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun maybeSaveThreadLocals(
            continuation: Continuation<*>,
            context: CoroutineContext,
            oldValue: Any?
        ): UndispatchedCoroutine<*>? {
            // Without a frame chain there is nothing to hand over, so null makes the caller
            // restore the context itself. (The library also returns early when the context lacks
            // its private undispatched marker; the walk below finds no coroutine then either.)
            if (continuation !is CoroutineStackFrame) return null
            // Walk up the caller frames until a dispatched coroutine or an undispatched coroutine is met.
            var parent: UndispatchedCoroutine<*>? = null
            var frame: CoroutineStackFrame? = continuation
            // The walk starts at continuation itself; if that is already a DispatchedCoroutine the
            // loop never runs and null is returned. It also stops at the end of the chain.
            while (frame !is DispatchedCoroutine<*>) {
                frame = frame?.callerFrame
                if (frame == null) {
                    break
                }
                if (frame is UndispatchedCoroutine<*>) {
                    parent = frame
                    break
                }
            }
            if (parent !== null) {
                // Stores the context and the value it replaced in the found coroutine's
                // thread state.
                parent.saveThreadContext(context, oldValue)
            }
            return parent
        }

        /** Binary-searches the segment directory for `pos + 1`. */
        @JvmStatic
        fun SegmentedByteString.segmentIndexFor(pos: Int): Int {
            // An exact hit returns its index, and a miss turns -low - 1 back into low, the first
            // entry above the value; only the first segments.size entries are searched. Example
            // with entries 3, 7, 10: pos 2 finds 3 at index 0, pos 3 seeks 4 and gets 1, pos 6
            // finds 7 at index 1.
            val value = pos + 1
            val size = segments.size
            val directory: IntArray = this.directory
            var high = size - 1
            var low = 0
            while (true) {
                val index: Int
                if (low <= high) {
                    // The unsigned shift keeps the midpoint non-negative even if low + high
                    // overflows.
                    index = (low + high) ushr 1
                    val midValue = directory[index]
                    if (midValue < value) {
                        low = index + 1
                        continue
                    }
                    if (midValue > value) {
                        high = index - 1
                        continue
                    }
                } else {
                    index = -low - 1
                }
                return if (index < 0) index.inv() else index
            }
        }

        @JvmStatic
        fun createPart(headers: Headers?, body: RequestBody): MultipartBody.Part {
            // A null headers object passes both checks; the part must not carry its own
            // Content-Type or Content-Length.
            if (headers?.get("Content-Type") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Type")
            }
            if (headers?.get("Content-Length") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Length")
            }
            return MultipartBody.Part.create(headers, body)
        }

        /**
         * Creates a form-data part.
         *
         * @param name     the field name.
         * @param filename the file name, may be null.
         * @param body     request body.
         */
        @JvmStatic
        fun createFormDataPart(
            name: String,
            filename: String?,
            body: RequestBody
        ): MultipartBody.Part {
            val disposition = StringBuilder()
            disposition.append("form-data; name=")
            // The name and, when given, the filename are each appended quoted to the builder.
            MultipartBody.run { disposition.appendQuotedString(name) }
            if (filename != null) {
                disposition.append("; filename=")
                MultipartBody.run { disposition.appendQuotedString(filename) }
            }
            val dispositionValue = disposition.toString()
            val namesAndValues = ArrayList<String>(20)
            // addUnsafeNonAscii below checks the header name.
            namesAndValues.add("Content-Disposition")
            // The value is trimmed before it is stored, and the finished headers still pass
            // through createPart's checks.
            namesAndValues.add(dispositionValue.trim())
            return createPart(Headers.Builder().addUnsafeNonAscii(namesAndValues[0], namesAndValues[1]).build(), body)
        }

        @JvmStatic
        fun formatPercent(ratio: Float, greaterThanZero: Boolean, lessThan100: Boolean): String {
            // Example: ratio 0.004 is 0.4%, shown as 1% with greaterThanZero and 0% without; ratio
            // 0.996 is 99.6%, shown as 99% with lessThan100 and 100% without. Exactly 0 and
            // exactly 100 are always rounded normally.
            val percent = ratio * 100
            val ratioInt: Int
            if (percent > 0.0f && percent < 1.0f) {
                ratioInt = if (greaterThanZero) 1 else percent.roundToInt()
            } else if (percent > 99.0f && percent < 100.0f && lessThan100) {
                ratioInt = 99
            } else {
                ratioInt = percent.roundToInt()
            }
            return ratioInt.toString() + "%"
        }

        @JvmStatic
        fun clampRange(maxValue: Int, i: Float, isOdd: Boolean): Float {
            var i = i
            // The limit is a float half of maxValue and applies only when isOdd is set; negatives
            // always become 0. Example: maxValue 9 and i 6 give 4.5 with isOdd and 6 without.
            val limit = maxValue / 2f
            if (i < 0) {
                i = 0f
            } else if (isOdd && i > limit) {
                i = limit
            }
            return i
        }

        @JvmStatic
        fun <VM : ViewModel> Fragment.createLazyViewModel(
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            factoryProducer: () -> ViewModelProvider.Factory
        ): ViewModelLazy<VM> {
            // The producers are kept and called only when the lazy value is first read, so the
            // store and factory may rely on state that exists only by then.
            return ViewModelLazy(viewModelClass, storeProducer, factoryProducer)
        }

        @JvmStatic
        fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            // No bounds are checked: both ranges must lie inside their arrays or indexing throws,
            // and a byteCount of zero or less returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        /** Throws a [ClassCastException] unless [obj] is null or a function taking [arity] arguments. */
        @JvmStatic
        fun checkFunctionArity(arity: Int, obj: Any?) {
            // A FunctionBase reports its own arity; otherwise only Function0, Function1 and
            // Function2 are recognised, and any other function maps to -1, which matches no
            // non-negative arity.
            if (obj != null && !(obj is Function<*> && (when (obj) {
                    is FunctionBase<*> -> obj.arity
                    is Function0<*> -> 0
                    is Function1<*, *> -> 1
                    is Function2<*, *, *> -> 2
                    else -> -1
                }) == arity)
            ) {
                throwCastException(obj, "kotlin.jvm.functions.Function$arity")
            }
        }

        /** Returns the maximum texture size reported by a temporary OpenGL ES 2 context, or 0 without a config. */
        @JvmStatic
        fun getMaxTextureSize(): Int {
            // Sets up in order a display, its initialisation, one chosen config, a pbuffer surface
            // and a context, which must be current before the GL query can run.
            val display = EGL14.eglGetDisplay(0)
            val version = IntArray(2)
            EGL14.eglInitialize(display, version, 0, version, 1)
            val configAttributes = intArrayOf(12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344)
            val configs = arrayOfNulls<EGLConfig>(1)
            val configCount = IntArray(1)
            EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0)
            // With no matching config, 0 is returned before any surface or context is created.
            if (configCount[0] == 0) {
                return 0
            }
            val config = configs[0]
            val surface = EGL14.eglCreatePbufferSurface(display, config, intArrayOf(12375, 64, 12374, 64, 12344), 0)
            val contextAttributes = intArrayOf(12440, 2, 12344)
            val context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttributes, 0)
            EGL14.eglMakeCurrent(display, surface, surface, context)
            val maxSize = IntArray(1)
            GLES20.glGetIntegerv(3379, maxSize, 0)
            val noSurface = EGL14.EGL_NO_SURFACE
            // Unbinds before destroying the surface and the context, then terminates the display;
            // the value read earlier is returned.
            EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, surface)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)
            return maxSize[0]
        }

        @JvmStatic
        fun throwCastException(obj: Any?, typeName: String?): Nothing {
            // A null obj is named "null"; for example a String gives "java.lang.String cannot be
            // cast to " plus typeName. The exception is thrown through TypeIntrinsics.throwCce,
            // which first strips the stack frames of the runtime's own cast helpers.
            val message = (if (obj == null) "null" else obj.javaClass.name) + " cannot be cast to " + typeName
            val exception = ClassCastException(message)
            TypeIntrinsics.throwCce(exception)
            throw exception
        }

        @JvmStatic
        fun plusContext(base: CoroutineContext, context: CoroutineContext): CoroutineContext {
            // An empty context returns base itself; otherwise each element is added to base one by
            // one, so context's elements replace base's under the same key.
            return if (context !== EmptyCoroutineContext) {
                context.fold(base) { result, element -> result + element }
            } else {
                base
            }
        }
    }
}
