// Stand-in for Mojang's DataFixerUpper Codec (com.mojang.serialization), encoding to Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, json -> expect(json, JsonPrimitive.class, JsonPrimitive::isNumber).getAsInt());
    Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> expect(json, JsonPrimitive.class, JsonPrimitive::isBoolean).getAsBoolean());
    Codec<String> STRING = of(JsonPrimitive::new, json -> expect(json, JsonPrimitive.class, JsonPrimitive::isString).getAsString());
    JsonElement encode(A value);
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) { return encoder.apply(value); }

            @Override
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(map -> {
            JsonObject object = new JsonObject();
            map.forEach((key, value) -> object.add(STRING.decode(keyCodec.encode(key)), valueCodec.encode(value)));
            return object;
        }, json -> {
            Map<K, V> map = new LinkedHashMap<>();
            expect(json, JsonObject.class, object -> true).entrySet().forEach(entry -> map.put(keyCodec.decode(new JsonPrimitive(entry.getKey())), valueCodec.decode(entry.getValue())));
            return map;
        });
    }

    private static <J extends JsonElement> J expect(JsonElement json, Class<J> type, Predicate<J> test) {
        if (type.isInstance(json) && test.test(type.cast(json))) {
            return type.cast(json);
        }
        throw new IllegalArgumentException("Unexpected JSON: " + json);
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            expect(json, JsonArray.class, array -> true).forEach(element -> list.add(decode(element)));
            return list;
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(object -> decode(expect(object.get(name), JsonElement.class, json -> true)),
                (value, object) -> object.add(name, encode(value)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>(object -> object.has(name) ? Optional.of(decode(object.get(name))) : Optional.empty(),
                (value, object) -> value.ifPresent(present -> object.add(name, encode(present))));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<Optional<A>> field = optionalFieldOf(name);
        return new MapCodec<>(object -> field.decode(object).orElse(defaultValue),
                (value, object) -> field.encode(Optional.of(value).filter(present -> !present.equals(defaultValue)), object));
    }
}
