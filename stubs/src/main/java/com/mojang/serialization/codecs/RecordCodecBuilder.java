// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder (Mojang DataFixerUpper): only what ATM Compat calls.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record: how it is read and written, and how it is taken from the record. */
public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }

    /**
     * Offers group only for one, two, three, four and six fields, while DataFixerUpper's Instance
     * groups any count up to sixteen, so a record of five fields or of more than six has no
     * overload in this stub.
     */
    public static final class Instance<O> {
        public <T1> Fields1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new Fields1<>(List.of(f1));
        }

        public <T1, T2> Fields2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
            return new Fields2<>(List.of(f1, f2));
        }

        public <T1, T2, T3> Fields3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                                                         RecordCodecBuilder<O, T3> f3) {
            return new Fields3<>(List.of(f1, f2, f3));
        }

        public <T1, T2, T3, T4> Fields4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                                                                 RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
            return new Fields4<>(List.of(f1, f2, f3, f4));
        }

        public <T1, T2, T3, T4, T5, T6> Fields6<O, T1, T2, T3, T4, T5, T6> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
            return new Fields6<>(List.of(f1, f2, f3, f4, f5, f6));
        }
    }

    /** The grouped fields, read in order and handed to the record's constructor. */
    public abstract static class Fields<O> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        Fields(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        MapCodec<O> build(Function<Object[], O> constructor) {
            return MapCodec.of(json -> constructor.apply(fields.stream().map(field -> field.codec().decode(json)).toArray()),
                    (value, json) -> fields.forEach(field -> write(field, value, json)));
        }

        private static <O, F> void write(RecordCodecBuilder<O, F> field, O value, JsonObject json) {
            field.codec().encode(field.getter().apply(value), json);
        }
    }

    public static final class Fields1<O, T1> extends Fields<O> {
        Fields1(List<RecordCodecBuilder<O, ?>> fields) {
            super(fields);
        }

        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, Function<T1, O> constructor) {
            return build(values -> constructor.apply((T1) values[0]));
        }
    }

    public static final class Fields2<O, T1, T2> extends Fields<O> {
        Fields2(List<RecordCodecBuilder<O, ?>> fields) {
            super(fields);
        }

        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
            return build(values -> constructor.apply((T1) values[0], (T2) values[1]));
        }
    }

    public static final class Fields3<O, T1, T2, T3> extends Fields<O> {
        Fields3(List<RecordCodecBuilder<O, ?>> fields) {
            super(fields);
        }

        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, Function3<T1, T2, T3, O> constructor) {
            return build(values -> constructor.apply((T1) values[0], (T2) values[1], (T3) values[2]));
        }
    }

    public static final class Fields4<O, T1, T2, T3, T4> extends Fields<O> {
        Fields4(List<RecordCodecBuilder<O, ?>> fields) {
            super(fields);
        }

        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> constructor) {
            return build(values -> constructor.apply((T1) values[0], (T2) values[1], (T3) values[2], (T4) values[3]));
        }
    }

    public static final class Fields6<O, T1, T2, T3, T4, T5, T6> extends Fields<O> {
        Fields6(List<RecordCodecBuilder<O, ?>> fields) {
            super(fields);
        }

        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> constructor) {
            return build(values -> constructor.apply((T1) values[0], (T2) values[1], (T3) values[2], (T4) values[3],
                    (T5) values[4], (T6) values[5]));
        }
    }
}
