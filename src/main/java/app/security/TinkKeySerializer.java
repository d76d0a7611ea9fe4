package app.security;

import android.content.Context;
import android.os.Looper;

import sync.StateSymbol;

import ads.ParametersSerializer;
import ads.AesCtrHmacAeadKey;
import ads.AesCtrHmacAeadParametersBuilder;
import ads.AesCtrHmacAeadProtoSerialization;
import ads.signals.AesEaxParameters;
import ads.AesGcmSivKey;
import ads.AesGcmSivParameters;
import ads.AesGcmSivProtoSerialization;
import ads.AesGcmSivVariant;
import ads.Clock;
import ads.signals.ExtensionRegistryLite;
import ads.Gate;
import ads.KeyData;
import ads.KeyDataBuilder;
import ads.MessageBuilder;
import ads.OutputPrefixType;
import ads.signals.ParametersParser;
import ads.signals.ParametersSerialization;
import ads.Platform;
import ads.signals.Pool;
import ads.signals.ProtoParseException;
import ads.Releasable;
import ads.signals.Serialization;
import ads.signals.SerializationKeyType;
import ads.Serializer;

import callbacks.Callback;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

import common.Value;

/**
 * The static instances below are separate objects of this one class. Each implements every
 * interface listed here, so its role depends only on the interface it is used through.
 */
public final class TinkKeySerializer implements Platform, Serializer, ParametersParser, Value, Clock, Pool, ParametersSerializer, Callback {
    public static final StateSymbol noOwner = new StateSymbol("NO_OWNER", 4);
    public static final TinkKeySerializer parametersParser;
    public static final TinkKeySerializer keyParser;
    public static final TinkKeySerializer legacySerializer;
    public static final TinkKeySerializer rawSerializer;
    public static final TinkKeySerializer tinkSerializer;
    public static final TinkKeySerializer crunchySerializer;
    public static final int[] channelCounts;
    public static final int[] bitrates;
    public static final int[] sampleRates;
    public static final int[] versionIds;
    public static final int[] lowSampleRates;
    public static final int[] frameSizeTable;
    public static final Gate serializerLock;

    public TinkKeySerializer(Context context) {
    }

    public TinkKeySerializer() {
    }

    /**
     * Returns false on a thread that has no Looper, because myLooper() is then null while the main
     * looper is not.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public AesEaxParameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        // The cast throws ClassCastException for any other Serialization type, before the type URL
        // is checked.
        ParametersSerialization parameters = (ParametersSerialization) serialization;
        SerializationKeyType serializationKeyType = AesCtrHmacAeadProtoSerialization.keyType;
        // A wrong type URL is reported as IllegalArgumentException, not GeneralSecurityException,
        // so callers that catch only the latter will not see it.
        if (!(parameters.keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey"))) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: " + parameters.keyTemplate.getTypeUrl());
        } else {
            AesCtrHmacAeadKey aesCtrHmacAeadKey;
            try {
                aesCtrHmacAeadKey = AesCtrHmacAeadKey.parseFrom(parameters.keyTemplate.getValue(), ExtensionRegistryLite.DEFAULT);
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
            }

            // Only the HMAC key format's version is checked; the AES-CTR format's version is not
            // read here.
            if (aesCtrHmacAeadKey.getHmacKeyFormat().getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } else {
                AesCtrHmacAeadParametersBuilder aesCtrHmacAeadParametersBuilder = new AesCtrHmacAeadParametersBuilder();
                aesCtrHmacAeadParametersBuilder.setAesKeySize(aesCtrHmacAeadKey.getAesCtrKeyFormat().getKeySize());
                aesCtrHmacAeadParametersBuilder.setHmacKeySize(aesCtrHmacAeadKey.getHmacKeyFormat().getKeySize());
                aesCtrHmacAeadParametersBuilder.setIvSize(aesCtrHmacAeadKey.getAesCtrKeyFormat().getParams().getIvSize());
                aesCtrHmacAeadParametersBuilder.setTagSize(aesCtrHmacAeadKey.getHmacKeyFormat().getParams().getTagSize());
                aesCtrHmacAeadParametersBuilder.hashType = AesCtrHmacAeadProtoSerialization.toHashType(aesCtrHmacAeadKey.getHmacKeyFormat().getParams().getHash());
                // The variant comes from the template's output prefix type, not from the parsed
                // key bytes.
                aesCtrHmacAeadParametersBuilder.variant = AesCtrHmacAeadProtoSerialization.toVariant(parameters.keyTemplate.getOutputPrefixType());
                return aesCtrHmacAeadParametersBuilder.build();
            }
        }
    }

    @Override
    public Serialization serialize(AesEaxParameters input) throws GeneralSecurityException {
        // Any parameters other than AesGcmSivParameters fail this cast with ClassCastException.
        AesGcmSivParameters parameters = (AesGcmSivParameters) input;
        SerializationKeyType serializationKeyType = AesGcmSivProtoSerialization.keyType;
        KeyDataBuilder keyDataBuilder = KeyData.newBuilder();
        keyDataBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        MessageBuilder builder = AesGcmSivKey.newBuilder();
        int keySize = parameters.keySizeBytes;
        // ensureMutable must come before each direct write to builder.instance, so the write lands
        // on an instance the builder may change.
        builder.ensureMutable();
        AesGcmSivKey.setKeySize((AesGcmSivKey) builder.instance, keySize);
        // Only the key size is written into the serialized key; every other field keeps its
        // default.
        keyDataBuilder.setValue(((AesGcmSivKey) builder.build()).toByteString());
        AesGcmSivVariant variant = parameters.variant;
        OutputPrefixType outputPrefixType;
        if (AesGcmSivVariant.TINK.equals(variant)) {
            outputPrefixType = OutputPrefixType.TINK;
        } else if (AesGcmSivVariant.CRUNCHY.equals(variant)) {
            outputPrefixType = OutputPrefixType.CRUNCHY;
        } else {
            // LEGACY and any unknown variant end here and throw, so only TINK, CRUNCHY and RAW are
            // serialized.
            if (!AesGcmSivVariant.RAW.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: " + variant);
            }

            outputPrefixType = OutputPrefixType.RAW;
        }

        keyDataBuilder.setOutputPrefixType(outputPrefixType);
        return ParametersSerialization.create((KeyData) keyDataBuilder.build());
    }

    // Returns -1 when either code is out of range.
    public static int getFrameSize(int sampleRateCode, int frameSizeCode) {
        // Each table index covers two consecutive frame size codes, and the low bit only matters
        // at 44100 Hz. For example, code 1 (44100) with frame code 3 gives index 1 and (87 + 1) *
        // 2 = 176. Code 0 (48000) with frame code 4 gives 48 * 4 = 192, and code 2 (32000) with
        // frame code 0 gives 32 * 6 = 192.
        int bitrateIndex = frameSizeCode >> 1;
        // Accepted ranges are sample rate code 0..2 and frame size code 0..37; the upper bound is
        // enforced through the shifted index.
        if (sampleRateCode >= 0 && sampleRateCode < 3 && frameSizeCode >= 0 && bitrateIndex < 19) {
            int sampleRate = sampleRates[sampleRateCode];
            if (sampleRate == 44100) {
                bitrateIndex = frameSizeTable[bitrateIndex] + (frameSizeCode & 1);
                // Adding the value to itself doubles it.
                bitrateIndex += bitrateIndex;
                return bitrateIndex;
            } else {
                bitrateIndex = bitrates[bitrateIndex];
                if (sampleRate == 32000) {
                    bitrateIndex *= 6;
                } else {
                    bitrateIndex *= 4;
                }

                return bitrateIndex;
            }
        } else {
            return -1;
        }
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void init() {
    }

    @Override
    public Object create() {
        throw new IllegalStateException();
    }

    @Override
    public Object getInstance(String name, Provider provider) throws NoSuchAlgorithmException {
        // Mac.getInstance rejects a null provider with IllegalArgumentException, so null falls
        // back to the default provider lookup.
        return provider == null ? Mac.getInstance(name) : Mac.getInstance(name, provider);
    }

    @Override
    public void close(Object elem) {
        ((Releasable) elem).release();
    }

    static {
        parametersParser = new TinkKeySerializer();
        keyParser = new TinkKeySerializer();
        serializerLock = new Gate(2);
        legacySerializer = new TinkKeySerializer();
        rawSerializer = new TinkKeySerializer();
        tinkSerializer = new TinkKeySerializer();
        crunchySerializer = new TinkKeySerializer();
        channelCounts = new int[]{2, 1, 2, 3, 3, 4, 4, 5};
        // sampleRates must keep three entries to match the 0..2 range that getFrameSize accepts.
        sampleRates = new int[]{48000, 44100, 32000};

        lowSampleRates = new int[]{24000, 22050, 16000};

        versionIds = new int[]{1, 2, 3, 6};
        // bitrates and frameSizeTable must both keep 19 entries to match the index bound in
        // getFrameSize.
        bitrates = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
        frameSizeTable = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    }
}
