package app.security;

import android.net.Uri;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import ads.AesCmacKey;
import ads.AesCmacParameters;
import ads.AesCmacParams;
import ads.AesCmacProtoSerialization;
import ads.signals.AesEaxParameters;
import ads.CmacVariant;
import ads.EvalUtils;
import ads.ExtractorFlags;
import ads.ExtractorConstants;
import ads.ExtractorFactory;
import ads.ExtractorsFactory;
import ads.Extractor;
import ads.KeyData;
import ads.KeyDataBuilder;
import ads.Lock;
import ads.Mp3Extractor;
import ads.MessageBuilder;
import ads.OutputPrefixType;
import ads.signals.ParametersSerialization;
import ads.Platform;
import ads.signals.Serialization;
import ads.signals.SerializationKeyType;
import ads.Serializer;
import ads.ParametersSerializer;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Map;

import flags.FlagSupplier;

import registry.ProtoProvider;
import registry.CacheKey;
import registry.Registries;

import shape.Scale;

public class CmacKeySerializer implements ExtractorsFactory, Platform, Serializer, ExtractorFactory, ParametersSerializer, ProtoProvider {

    public static final CmacKeySerializer instance = new CmacKeySerializer();
    public static final Lock lock = new Lock(2);
    public static final CmacKeySerializer cmacSerializer = new CmacKeySerializer();
    public static final CmacKeySerializer keyTypeSerializer = new CmacKeySerializer();
    /**
     * Each attribute's position here is the index used to read it back from a TypedArray obtained
     * with this array, so reordering entries changes which value each index returns.
     */
    public static final int[] progressAttrs = {R.attr.mrb_fillBackgroundStars, R.attr.mrb_indeterminateTint, R.attr.mrb_indeterminateTintMode, R.attr.mrb_progressBackgroundTint, R.attr.mrb_progressBackgroundTintMode, R.attr.mrb_progressTint, R.attr.mrb_progressTintMode, R.attr.mrb_secondaryProgressTint, R.attr.mrb_secondaryProgressTintMode};

    public CmacKeySerializer(){

    }

    @Override
    public Serialization serialize(AesEaxParameters input) throws GeneralSecurityException {
        // Any parameters other than AesCmacParameters fail this cast with ClassCastException.
        AesCmacParameters parameters = (AesCmacParameters) input;
        SerializationKeyType serializationKeyType = AesCmacProtoSerialization.keyType;
        KeyDataBuilder keyDataBuilder = KeyData.newBuilder();
        keyDataBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
        MessageBuilder keyBuilder = AesCmacKey.newBuilder();
        MessageBuilder paramsBuilder = AesCmacParams.newBuilder();
        int size = parameters.tagSizeBytes;
        // The tag size goes into nested params, which are built and attached before the key size
        // is set. Each direct write is preceded by ensureMutable on its own builder.
        paramsBuilder.ensureMutable();
        AesCmacParams.setTagSize((AesCmacParams) paramsBuilder.instance, size);
        AesCmacParams params = (AesCmacParams) paramsBuilder.build();
        keyBuilder.ensureMutable();
        AesCmacKey.setParams((AesCmacKey) keyBuilder.instance, params);
        size = parameters.keySizeBytes;
        keyBuilder.ensureMutable();
        AesCmacKey.setKeySize((AesCmacKey) keyBuilder.instance, size);
        keyDataBuilder.setValue(((AesCmacKey) keyBuilder.build()).toByteString());
        CmacVariant variant = parameters.variant;
        OutputPrefixType outputPrefixType;
        // All four variants, including LEGACY, map to a prefix type here; any other value throws.
        if (CmacVariant.TINK.equals(variant)) {
            outputPrefixType = OutputPrefixType.TINK;
        } else if (CmacVariant.CRUNCHY.equals(variant)) {
            outputPrefixType = OutputPrefixType.CRUNCHY;
        } else if (CmacVariant.RAW.equals(variant)) {
            outputPrefixType = OutputPrefixType.RAW;
        } else {
            if (!CmacVariant.LEGACY.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: " + variant);
            }

            outputPrefixType = OutputPrefixType.LEGACY;
        }

        keyDataBuilder.setOutputPrefixType(outputPrefixType);
        return ParametersSerialization.create((KeyData) keyDataBuilder.build());
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The result does not depend on uri or map. Each call returns new extractor instances,
        // with Mp3Extractor first.
        int constant = ExtractorConstants.DEFAULT;
        int flags = ExtractorFlags.FLAGS;
        return new Extractor[]{new Mp3Extractor(), new EvalUtils()};
    }

    public void applyScale(Scale scale, float x_, float y_) {
        throw null;
    }

    @Override
    public Object getInstance(String name, Provider provider) throws NoSuchAlgorithmException {
        // MessageDigest.getInstance rejects a null provider, so null falls back to the default
        // provider lookup.
        return provider == null ? MessageDigest.getInstance(name) : MessageDigest.getInstance(name, provider);
    }

    @Override
    public Object create() {
        CacheKey key = Registries.cacheKey;
        // The value is fetched from the supplier on every call, not stored.
        return FlagSupplier.INSTANCE.get().getValue();
    }
}
