package ads.signals

import adsutil.AdLog
import adsutil.ParserHolder
import android.util.Log
import clients.ClientHolder
import concurrent.Resolver
import concurrent.ResultFuture
import config.ConfigStore
import continuations.Resumable
import coroutines.DeferredValue
import coroutines.JobBase
import coroutines.QueuedTask
import coroutines.Undispatched
import deferred.Listener
import deferred.Marker
import dispatch.ContextThreads
import dispatch.QueuedContinuation
import engine.HeldResource
import futures.ResultHolder
import gif.AnimatedDrawable
import keys.ParametersBuilder
import load.GifOptions
import load.GifWriter
import load.WriteStrategy
import org.json.JSONObject
import requests.AdRequestState
import requests.AdRequestStateFactory
import state.SharedStateFactory
import state.StateRegistry
import util.ByteBuffers
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Provider

class CompositeHelper : Rejecter, SignalLogger, ParameterParser, KeyFactoryProvider, AdRequestStateFactory, SharedStateFactory, GifWriter, ParserHolder, StatusMapper, DeferredBridge {

    companion object {
        @JvmField
        val shared = CompositeHelper()

        @JvmField
        val policyOne = IndexedPolicy(0)

        @JvmField
        val common = CompositeHelper()

        @JvmField
        val policyTwo = CountedPolicy(4)

        @JvmField
        val clientHolder = ClientHolder()

        @JvmField
        val standard = CompositeHelper()

        @JvmField
        val cacheOne = KeyCache()

        @JvmField
        val cacheTwo = ValueCache()

        @JvmField
        val basic = CompositeHelper()

        /**
         * Bridges a coroutine Deferred to a listenable future; the resolver's tag is replaced by a
         * readable name once the listener is attached.
         */
        @JvmStatic
        fun deferredToFuture(deferred: DeferredValue): ResultHolder<*> {
            val resolver = Resolver<Any?>()
            val hookedDeferred = ResultFuture<Any?>(resolver)
            resolver.future = hookedDeferred
            resolver.tag = Marker::class.java
            try {
                (deferred as JobBase).onCompletion(Listener(resolver, deferred))
                resolver.tag = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                // If attaching the completion listener fails, the returned future is failed at
                // once instead of never completing.
                hookedDeferred.fail(e)
            }
            return hookedDeferred
        }

        @JvmStatic
        fun isPendingState(i: Int): Boolean {
            // Only states 1 and 2 count as pending.
            return i == 1 || i == 2
        }

        @JvmStatic
        fun resumeDispatched(task: QueuedTask, continuation: Resumable<Any?>, undispatched: Boolean) {
            val state = task.takeState()
            val causeException = task.exceptionOf(state)
            // A stored exception becomes a failure result; otherwise the success value is passed
            // through.
            val result: Any? = if (causeException != null) ResultUtils.toFailure(causeException) else task.successValueOf(state)
            // When resuming undispatched, the continuation's thread context is installed for the
            // resume and restored afterwards.
            if (undispatched) {
                @Suppress("UNCHECKED_CAST")
                val dispatchedContinuation = continuation as QueuedContinuation<Any?>
                val delegate = dispatchedContinuation.delegate
                val cValue = dispatchedContinuation.countOrElement
                val context = delegate.getContext()
                val undispatchedResult = ContextThreads.update(context, cValue)
                val uCoroutine = if (undispatchedResult !== ContextThreads.NO_CHANGE)
                        Undispatched.attach(delegate, context, undispatchedResult)
                    else
                        null
                try {
                    dispatchedContinuation.delegate.resume(result)
                } finally {
                    // Restore is skipped only when an undispatched coroutine records that it will
                    // restore the context itself.
                    if (uCoroutine == null || uCoroutine.shouldRestore())
                        ContextThreads.restore(context, undispatchedResult)
                }
            } else
                continuation.resume(result)
        }

        // Known codes 0..4 become 1..5, anything else becomes 0.
        @JvmStatic
        fun remapStatus(status: Int): Int {
            return when (status) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }
    }

    override fun parseParameters(key: SerializedKey): KeyParameters {
        val serializedKey = key as AesGcmKeyProto
        val serializer = AesGcmFormat.serializer

        // Only keys whose type URL is the Tink AES-GCM key type are accepted; anything else is an
        // argument error, not a security error.
        if (serializedKey.template.typeUrl() != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesGcmProtoSerialization.parseParameters: " + serializedKey.template.typeUrl(),
            )
        }

        val protoParams: AesGcmParams
        try {
            protoParams = AesGcmParams.parseFrom(
                serializedKey.template.value(),
                ProtoRegistry.empty,
            )
        } catch (e: ProtoParseException) {
            throw GeneralSecurityException("Parsing AesGcmParameters failed: ", e)
        }
        // Parameters with any version other than 0 are rejected.
        if (protoParams.version() != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        val builder = ParametersBuilder(null)
        builder.setIvSize(protoParams.ivSize())
        // Nonce and tag sizes always use the defaults; only the IV size and output prefix variant
        // come from the serialized key.
        builder.useDefaultNonce()
        builder.useDefaultTag()
        builder.variant = AesGcmFormat.toVariant(serializedKey.template.outputPrefix())
        return builder.build()
    }

    /**
     * Writes the GIF's original encoded bytes unchanged; returns false and logs a warning when the
     * file cannot be written.
     */
    override fun writeGif(data: Any, file: File, options: GifOptions): Boolean {
        val gifDrawable = (data as HeldResource).get() as AnimatedDrawable
        val gifState = gifDrawable.state
        val gifFrameLoader = gifState.frameLoader
        val gifFrameManager = gifFrameLoader.decoder
        val gifDecoder = gifFrameManager.getData()
        var written = false
        try {
            // A read-only view is written so the decoder's buffer position and contents are left
            // untouched.
            ByteBuffers.toFile(gifDecoder.asReadOnlyBuffer(), file)
            written = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return written
    }

    override fun createSharedState(): Any {
        val registry = StateRegistry.current
        return ConfigStore.instance.current()
            .snapshot()
    }

    override fun newAdRequestState(): Any {
        return AdRequestState()
    }

    override fun logAdRequestSignals(signals: Any): Any {
        val jsonSignals = signals as JSONObject
        AdLog.verbose("GMS AdRequest Signals: ")
        AdLog.verbose(jsonSignals.toString(2))
        return jsonSignals
    }

    override fun getKeyFactory(keyType: String, provider: Provider?): Any {
        // Without a provider the default JCA provider lookup is used.
        provider ?: return KeyFactory.getInstance(keyType)
        return KeyFactory.getInstance(keyType, provider)
    }

    override fun reset() {}

    override fun getEncodeStrategy(options: GifOptions): WriteStrategy {
        // Always SOURCE, so GIFs are stored as their source bytes rather than re-encoded.
        return WriteStrategy.SOURCE
    }

    override fun rejectWithError(callback: Any) {
        (callback as SignalCallback).onFailure(ErrorFactory.create(11, null, null))
    }
}
