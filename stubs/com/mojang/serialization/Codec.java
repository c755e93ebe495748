// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
    public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);
    public static final Codec<Boolean> BOOL = new Codec<>(JsonPrimitive::new, JsonElement::getAsBoolean);
    public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);
    public JsonElement encode(A value) { return encoder.apply(value); }
    /**
     * Malformed JSON throws a Gson runtime exception here, where DataFixerUpper codecs report a
     * DataResult error instead.
     */
    public A decode(JsonElement json) { return decoder.apply(json); }

    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>(map -> {
            var object = new JsonObject();
            map.forEach((key, value) -> object.add(keyCodec.encode(key).getAsString(), valueCodec.encode(value)));
            return object;
        }, json -> {
            Map<K, V> map = new LinkedHashMap<>();
            json.getAsJsonObject().asMap().forEach((key, value) -> map.put(keyCodec.decode(new JsonPrimitive(key)), valueCodec.decode(value)));
            return map;
        });
    }

    public Codec<List<A>> listOf() {
        return new Codec<>(list -> list.stream().map(encoder).collect(JsonArray::new, JsonArray::add, JsonArray::addAll),
                json -> json.getAsJsonArray().asList().stream().map(decoder).toList());
    }

    public <S> Codec<S> xmap(Function<A, S> to, Function<S, A> from) { return new Codec<>(from.andThen(encoder), decoder.andThen(to)); }

    public MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>(object -> Optional.ofNullable(object.get(name)).map(decoder),
                (value, object) -> value.ifPresent(present -> object.add(name, encode(present))));
    }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        var field = optionalFieldOf(name);
        return new MapCodec<>(object -> field.decoder().apply(object).orElse(defaultValue),
                (value, object) -> field.encoder().accept(Optional.of(value).filter(present -> !present.equals(defaultValue)), object));
    }
}
