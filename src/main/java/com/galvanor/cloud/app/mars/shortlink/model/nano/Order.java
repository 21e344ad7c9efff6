/*
 * Encodes and decodes protocol buffer messages with the nano runtime. The request classes carry a
 * ticket or symbol, a user token, a random int, a 64-bit time and an optional session id. The
 * response classes carry a success code, an error code, a message and a session id. Each class
 * resets its public fields in clear(), writes them in writeTo() and measures them in
 * computeSerializedSize(); the skip conditions in those two methods must match field for field so
 * the lengths the runtime writes agree with the bytes that follow. Decoding goes through
 * parseFrom(), which builds a fresh instance and runs mergeFrom() until the input ends.
 */
package com.galvanor.cloud.app.mars.shortlink.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Acts only as a namespace: it declares no methods, and its nested message classes are implicitly
 * public and static, so callers refer to them as Order.OrderRequest, Order.CloseResponse and so
 * on.
 */
public interface Order {
    /**
     * Reply with success at field 1, errCode at 2, message at 3 and sessionId at 4. Success is
     * written even when it is 0, while the other three are left out at their defaults, so after
     * decoding a zero errCode or an empty string cannot be told apart from an absent one.
     */
    public static final class ModifyResponse extends MessageNano {
        /**
         * Created on the first call to emptyArray() and shared after that; volatile so the
         * double-checked lock publishes the finished array to threads that read it without taking
         * the lock.
         */
        private static volatile ModifyResponse[] _emptyArray;
        public String message;
        public String sessionId;
        public int success;
        public int errCode;

        /**
         * The first null check skips the lock once the array exists. The second check, made under
         * the runtime's shared lock, stops two threads that both saw null from each storing a
         * different array. A zero-length array has no elements to change, so one instance can be
         * handed to every caller.
         */
        public static ModifyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModifyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so every string field starts as an empty string rather than null; writeTo()
         * and computeSerializedSize() call equals() on those strings and would throw
         * NullPointerException on a null field.
         */
        public ModifyResponse() {
            clear();
        }

        /**
         * Restores every field to its protobuf default and sets cachedSize to -1, which the
         * runtime treats as not yet computed, so the next getSerializedSize() measures again
         * instead of returning a size from before the reset. Returns this so calls can be chained.
         */
        public ModifyResponse clear() {
            success = 0;
            errCode = 0;
            message = "";
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An unconditional write: a cleared reply still encodes field 1 as two bytes, tag 8
            // followed by a zero varint.
            output.writeInt32(1, success);
            // A negative errCode is written as a sign-extended varint, so -1 costs 11 bytes: 1 for
            // the tag and 10 for the value.
            if (errCode != 0) {
                output.writeInt32(2, errCode);
            }
            if (!message.equals("")) {
                output.writeString(3, message);
            }
            if (!sessionId.equals("")) {
                output.writeString(4, sessionId);
            }
            super.writeTo(output);
        }

        /**
         * Adds the encoded length of each field, tag included, that writeTo() would emit, using
         * the same conditions. For example, success = 1 with errCode = 0 and both strings empty
         * adds 2 bytes, one tag byte and one varint byte; message = "ok" adds 4 more: tag, length
         * byte and two characters.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, success);
            if (errCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, errCode);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, message);
            }
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, sessionId);
            }
            return size;
        }

        /**
         * Reads tags until the input runs out. Each tag is the field number shifted left three
         * bits, OR'd with the wire type: 8 is 1<<3|0, a varint for field 1, and 26 is 3<<3|2, a
         * length-delimited field 3. Only the fields that are present are assigned, so merging into
         * a filled object keeps values the input does not mention, and a field that appears twice
         * keeps its last value.
         */
        public ModifyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag() returns 0 at the end of the input or of the current limit, which
                    // ends the merge normally.
                    case 0:
                        return this;
                    case 8:
                        success = input.readInt32();
                        break;
                    case 16:
                        errCode = input.readInt32();
                        break;
                    case 26:
                        message = input.readString();
                        break;
                    case 34:
                        sessionId = input.readString();
                        break;
                    default:
                        // parseUnknownField() consumes the payload for the tag's wire type and
                        // returns true. It returns false on an end-group tag, which stops the loop
                        // as if the input had ended. Skipped fields are not stored, so writing
                        // this object back out drops them.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Decodes a complete byte array into a new instance; truncated or malformed input is
         * reported as the declared InvalidProtocolBufferNanoException.
         */
        public static ModifyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (ModifyResponse) MessageNano.mergeFrom(new ModifyResponse(), data);
        }

        /**
         * Continues from the stream's current position and reads until its end or current limit,
         * so it suits a message embedded in a larger buffer.
         */
        public static ModifyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModifyResponse().mergeFrom(input);
        }
    }

    /**
     * Request with ticket at field 1, tp and sl as 32-bit floats at fields 2 and 3, userToken at
     * 4, rand at 5, time as a 64-bit varint at 6 and sessionId at 7. Ticket, userToken, rand and
     * time are written even at their defaults; tp, sl and sessionId only when they differ from
     * them.
     */
    public static final class ModifyRequest extends MessageNano {
        private static volatile ModifyRequest[] _emptyArray;
        public float tp;
        public float sl;
        public String userToken;
        public int rand;
        public long time;
        public String sessionId;
        public String ticket;

        public static ModifyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModifyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ModifyRequest() {
            clear();
        }

        public ModifyRequest clear() {
            ticket = "";
            // +0.0f is the value writeTo() treats as absent, so a cleared instance sends neither
            // float.
            tp = 0.0f;
            sl = 0.0f;
            userToken = "";
            rand = 0;
            time = 0;
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, ticket);
            // Compares bit patterns rather than using ==, because -0.0f == 0.0f is true in Java
            // and a plain test would drop negative zero. Here -0.0f has different bits and is
            // written, so it survives a round trip; only +0.0f is skipped.
            if (Float.floatToIntBits(tp) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(2, tp);
            }
            if (Float.floatToIntBits(sl) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, sl);
            }
            output.writeString(4, userToken);
            // Written even when 0; a negative rand costs 10 varint bytes plus the tag.
            output.writeInt32(5, rand);
            // Encoded as a varint, so the size grows with the value: 300 needs 2 value bytes, 7
            // bits per byte, plus 1 tag byte.
            output.writeInt64(6, time);
            if (!sessionId.equals("")) {
                output.writeString(7, sessionId);
            }
            super.writeTo(output);
        }

        /**
         * Example: with every string empty and every number zero, ticket and userToken each cost 2
         * bytes (tag plus zero length), rand and time each cost 2 bytes (tag plus a zero byte),
         * and tp, sl and sessionId cost nothing, for 8 bytes in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, ticket);
            if (Float.floatToIntBits(tp) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, tp);
            }
            if (Float.floatToIntBits(sl) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, sl);
            }
            size += CodedOutputByteBufferNano.computeStringSize(4, userToken);
            size += CodedOutputByteBufferNano.computeInt32Size(5, rand);
            size += CodedOutputByteBufferNano.computeInt64Size(6, time);
            if (!sessionId.equals("")) {
                // The early return gives the same total as adding the sessionId size to size and
                // falling through.
                return size + CodedOutputByteBufferNano.computeStringSize(7, sessionId);
            }
            return size;
        }

        /**
         * Tags 21 and 29 carry wire type 5, a fixed 4-byte value: 2<<3|5 = 21 for tp and 3<<3|5 =
         * 29 for sl. A float field arriving with any other wire type matches no case, falls to the
         * default branch and is skipped, so the field keeps its earlier value.
         */
        public ModifyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        ticket = input.readString();
                        break;
                    case 21:
                        tp = input.readFloat();
                        break;
                    case 29:
                        sl = input.readFloat();
                        break;
                    case 34:
                        userToken = input.readString();
                        break;
                    // 40 is 5<<3|0 and 48 is 6<<3|0, both varints; 58 is 7<<3|2, the
                    // length-delimited sessionId.
                    case 40:
                        rand = input.readInt32();
                        break;
                    case 48:
                        time = input.readInt64();
                        break;
                    case 58:
                        sessionId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Same decoding path as the other byte-array parseFrom() methods: a new cleared instance
         * merged with the whole array.
         */
        public static ModifyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (ModifyRequest) MessageNano.mergeFrom(new ModifyRequest(), data);
        }

        public static ModifyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModifyRequest().mergeFrom(input);
        }
    }

    /**
     * Uses the same field numbers, defaults and skip rules as ModifyResponse and CloseResponse, so
     * bytes written by any one of the three decode into either of the others with identical field
     * values.
     */
    public static final class CancelResponse extends MessageNano {
        private static volatile CancelResponse[] _emptyArray;
        public String message;
        public String sessionId;
        public int success;
        public int errCode;

        /**
         * Same lazy, lock-guarded shared empty array as in the other message classes.
         */
        public static CancelResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CancelResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CancelResponse() {
            clear();
        }

        /**
         * Empty strings rather than null keep the equals("") checks in writeTo() and
         * computeSerializedSize() from throwing.
         */
        public CancelResponse clear() {
            success = 0;
            errCode = 0;
            message = "";
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, success);
            if (errCode != 0) {
                output.writeInt32(2, errCode);
            }
            if (!message.equals("")) {
                output.writeString(3, message);
            }
            if (!sessionId.equals("")) {
                output.writeString(4, sessionId);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo(): success always counts, and errCode, message and sessionId count only
         * when non-default.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, success);
            if (errCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, errCode);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, message);
            }
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, sessionId);
            }
            return size;
        }

        /**
         * Tags 8 and 16 are the varint fields 1 and 2; 26 and 34 are the length-delimited fields 3
         * and 4.
         */
        public CancelResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        success = input.readInt32();
                        break;
                    case 16:
                        errCode = input.readInt32();
                        break;
                    case 26:
                        message = input.readString();
                        break;
                    case 34:
                        sessionId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static CancelResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (CancelResponse) MessageNano.mergeFrom(new CancelResponse(), data);
        }

        public static CancelResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CancelResponse().mergeFrom(input);
        }
    }

    /**
     * Has no float fields, so its numbers differ from the other requests even for shared names:
     * ticket 1, userToken 2, rand 3, time 4, sessionId 5. For example rand arrives as tag 24
     * (3<<3|0) here but as tag 40 in ModifyRequest and CloseRequest.
     */
    public static final class CancelRequest extends MessageNano {
        private static volatile CancelRequest[] _emptyArray;
        public String userToken;
        public int rand;
        public long time;
        public String sessionId;
        public String ticket;

        public static CancelRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CancelRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CancelRequest() {
            clear();
        }

        public CancelRequest clear() {
            ticket = "";
            userToken = "";
            rand = 0;
            time = 0;
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Ticket, userToken, rand and time are written unconditionally, so a cleared instance
         * still encodes to 8 bytes, 2 per field; only an empty sessionId is left out.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, ticket);
            output.writeString(2, userToken);
            output.writeInt32(3, rand);
            output.writeInt64(4, time);
            if (!sessionId.equals("")) {
                output.writeString(5, sessionId);
            }
            super.writeTo(output);
        }

        /**
         * Must keep the same four unconditional terms and the single sessionId condition as
         * writeTo(), or the measured length will not match what is written.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, ticket);
            size += CodedOutputByteBufferNano.computeStringSize(2, userToken);
            size += CodedOutputByteBufferNano.computeInt32Size(3, rand);
            size += CodedOutputByteBufferNano.computeInt64Size(4, time);
            if (!sessionId.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(5, sessionId);
            }
            return size;
        }

        /**
         * 10 and 18 are the length-delimited ticket and userToken (1<<3|2 and 2<<3|2), 24 and 32
         * the varints rand and time, and 42 (5<<3|2) is sessionId.
         */
        public CancelRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        ticket = input.readString();
                        break;
                    case 18:
                        userToken = input.readString();
                        break;
                    case 24:
                        rand = input.readInt32();
                        break;
                    case 32:
                        time = input.readInt64();
                        break;
                    case 42:
                        sessionId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Builds a new instance, so fields missing from data keep the defaults set by clear().
         */
        public static CancelRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (CancelRequest) MessageNano.mergeFrom(new CancelRequest(), data);
        }

        public static CancelRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CancelRequest().mergeFrom(input);
        }
    }

    /**
     * Same layout as ModifyResponse and CancelResponse: success always sent, errCode, message and
     * sessionId sent only when non-default.
     */
    public static final class CloseResponse extends MessageNano {
        private static volatile CloseResponse[] _emptyArray;
        public String message;
        public String sessionId;
        public int success;
        public int errCode;

        public static CloseResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloseResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloseResponse() {
            clear();
        }

        /**
         * cachedSize = -1 makes the runtime measure the message again on the next size request.
         */
        public CloseResponse clear() {
            success = 0;
            errCode = 0;
            message = "";
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, success);
            if (errCode != 0) {
                output.writeInt32(2, errCode);
            }
            if (!message.equals("")) {
                output.writeString(3, message);
            }
            if (!sessionId.equals("")) {
                output.writeString(4, sessionId);
            }
            super.writeTo(output);
        }

        /**
         * Example: success = 0, errCode = 3, empty strings gives 2 bytes for field 1 and 2 for
         * field 2, 4 in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, success);
            if (errCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, errCode);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, message);
            }
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, sessionId);
            }
            return size;
        }

        /**
         * Decodes the same four tags as the other response classes; unknown tags are consumed and
         * discarded.
         */
        public CloseResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        success = input.readInt32();
                        break;
                    case 16:
                        errCode = input.readInt32();
                        break;
                    case 26:
                        message = input.readString();
                        break;
                    case 34:
                        sessionId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static CloseResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (CloseResponse) MessageNano.mergeFrom(new CloseResponse(), data);
        }

        public static CloseResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CloseResponse().mergeFrom(input);
        }
    }

    /**
     * Same field numbers and tags as ModifyRequest, but price and volume at fields 2 and 3 are
     * written every time, even at +0.0f, rather than being skipped.
     */
    public static final class CloseRequest extends MessageNano {
        private static volatile CloseRequest[] _emptyArray;
        public float price;
        public float volume;
        public String userToken;
        public int rand;
        public long time;
        public String sessionId;
        public String ticket;

        public static CloseRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloseRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloseRequest() {
            clear();
        }

        public CloseRequest clear() {
            ticket = "";
            price = 0.0f;
            volume = 0.0f;
            userToken = "";
            rand = 0;
            time = 0;
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, ticket);
            // Each float costs 5 bytes, one tag byte and four fixed bytes, whatever its value.
            output.writeFloat(2, price);
            output.writeFloat(3, volume);
            output.writeString(4, userToken);
            output.writeInt32(5, rand);
            output.writeInt64(6, time);
            if (!sessionId.equals("")) {
                output.writeString(7, sessionId);
            }
            super.writeTo(output);
        }

        /**
         * Example: a cleared instance measures 18 bytes: ticket 2, price 5, volume 5, userToken 2,
         * rand 2 and time 2, with the empty sessionId left out.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, ticket);
            size += CodedOutputByteBufferNano.computeFloatSize(2, price);
            size += CodedOutputByteBufferNano.computeFloatSize(3, volume);
            size += CodedOutputByteBufferNano.computeStringSize(4, userToken);
            size += CodedOutputByteBufferNano.computeInt32Size(5, rand);
            size += CodedOutputByteBufferNano.computeInt64Size(6, time);
            if (!sessionId.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(7, sessionId);
            }
            return size;
        }

        /**
         * Tag 21 is price (2<<3|5) and tag 29 is volume (3<<3|5), both fixed 4-byte floats read
         * with readFloat().
         */
        public CloseRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        ticket = input.readString();
                        break;
                    case 21:
                        price = input.readFloat();
                        break;
                    case 29:
                        volume = input.readFloat();
                        break;
                    case 34:
                        userToken = input.readString();
                        break;
                    case 40:
                        rand = input.readInt32();
                        break;
                    case 48:
                        time = input.readInt64();
                        break;
                    case 58:
                        sessionId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Decodes a whole array; values missing from it stay at the defaults set by the
         * constructor.
         */
        public static CloseRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (CloseRequest) MessageNano.mergeFrom(new CloseRequest(), data);
        }

        public static CloseRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CloseRequest().mergeFrom(input);
        }
    }

    /**
     * Nested payload with ask and bid as 32-bit floats at fields 4 and 5 and order as a 64-bit
     * varint at field 6. All three are left out at their defaults, so a cleared instance encodes
     * to zero bytes.
     */
    public static final class OrderResponseData extends MessageNano {
        private static volatile OrderResponseData[] _emptyArray;
        public float ask;
        public float bid;
        public long order;

        public static OrderResponseData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderResponseData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderResponseData() {
            clear();
        }

        public OrderResponseData clear() {
            ask = 0.0f;
            bid = 0.0f;
            order = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Bit-pattern test again: -0.0f is written, only +0.0f is skipped.
            if (Float.floatToIntBits(ask) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, ask);
            }
            if (Float.floatToIntBits(bid) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(5, bid);
            }
            // Only exactly 0 is skipped; a negative order is written and takes 10 varint bytes.
            if (order != 0) {
                output.writeInt64(6, order);
            }
            super.writeTo(output);
        }

        /**
         * Example: ask = 1.5f with bid and order at default gives 5 bytes, a tag byte and four
         * float bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(ask) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, ask);
            }
            if (Float.floatToIntBits(bid) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, bid);
            }
            if (order != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(6, order);
            }
            return size;
        }

        /**
         * Numbering starts at 4, so the tags are 37 (4<<3|5), 45 (5<<3|5) and 48 (6<<3|0); tags
         * for fields 1 to 3 match no case and are skipped.
         */
        public OrderResponseData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 37:
                        ask = input.readFloat();
                        break;
                    case 45:
                        bid = input.readFloat();
                        break;
                    case 48:
                        order = input.readInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static OrderResponseData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (OrderResponseData) MessageNano.mergeFrom(new OrderResponseData(), data);
        }

        public static OrderResponseData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OrderResponseData().mergeFrom(input);
        }
    }

    /**
     * Puts a nested OrderResponseData at field 4, which moves sessionId to field 5 (tag 42), where
     * the other responses use field 4 (tag 34). Because tag 34 means the nested message here,
     * bytes from another response type would have their sessionId text parsed as an
     * OrderResponseData.
     */
    public static final class OrderResponse extends MessageNano {
        private static volatile OrderResponse[] _emptyArray;
        /**
         * Null means absent: clear() sets it to null, writeTo() leaves it out, and mergeFrom()
         * creates it when field 4 first arrives.
         */
        public OrderResponseData value;
        public String message;
        public String sessionId;
        public int success;
        public int errCode;

        public static OrderResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderResponse() {
            clear();
        }

        /**
         * Resetting value to null drops the nested object instead of clearing it, so a caller
         * still holding that object keeps its contents.
         */
        public OrderResponse clear() {
            success = 0;
            errCode = 0;
            message = "";
            value = null;
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, success);
            if (errCode != 0) {
                output.writeInt32(2, errCode);
            }
            if (!message.equals("")) {
                output.writeString(3, message);
            }
            // Written as a length-delimited field: tag 34, the nested byte length, then the nested
            // bytes. A non-null but empty OrderResponseData still costs 2 bytes, so presence is
            // kept on the wire.
            if (value != null) {
                output.writeMessage(4, value);
            }
            if (!sessionId.equals("")) {
                output.writeString(5, sessionId);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, success);
            if (errCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, errCode);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, message);
            }
            // Same null test as writeTo(); the nested size includes its own length prefix, which
            // is where the two bytes for an empty nested message come from.
            if (value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, value);
            }
            if (!sessionId.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(5, sessionId);
            }
            return size;
        }

        public OrderResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        success = input.readInt32();
                        break;
                    case 16:
                        errCode = input.readInt32();
                        break;
                    case 26:
                        message = input.readString();
                        break;
                    case 34:
                        // Reuses an existing value rather than replacing it, so when field 4
                        // appears twice the second occurrence merges into the same object field by
                        // field. readMessage() bounds the nested read by its length prefix, so the
                        // nested mergeFrom() stops at that message's end.
                        if (value == null) {
                            value = new OrderResponseData();
                        }
                        input.readMessage(value);
                        break;
                    case 42:
                        sessionId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Nested OrderResponseData, when present in data, is created during the merge; otherwise
         * value stays null.
         */
        public static OrderResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (OrderResponse) MessageNano.mergeFrom(new OrderResponse(), data);
        }

        public static OrderResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OrderResponse().mergeFrom(input);
        }
    }

    /**
     * Request with putSymbol at field 1, cmd 2, price 3, volume 4, sl 5, tp 6, deviation 7,
     * comment 8, userToken 9, rand 10, time 11 and sessionId 12. The field declaration order
     * differs from these numbers; only the numbers decide the encoding.
     */
    public static final class OrderRequest extends MessageNano {
        private static volatile OrderRequest[] _emptyArray;
        public float tp;
        public float volume;
        public float price;
        public String userToken;
        public int cmd;
        public float sl;
        public String comment;
        public int rand;
        public float deviation;
        public long time;
        public String sessionId;
        public String putSymbol;

        public static OrderRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderRequest() {
            clear();
        }

        /**
         * Every string field becomes empty, not null, which writeTo() and computeSerializedSize()
         * depend on.
         */
        public OrderRequest clear() {
            putSymbol = "";
            cmd = 0;
            price = 0.0f;
            volume = 0.0f;
            sl = 0.0f;
            tp = 0.0f;
            deviation = 0.0f;
            comment = "";
            userToken = "";
            rand = 0;
            time = 0;
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * putSymbol, cmd, price, volume, userToken, rand and time are always written; sl, tp,
         * deviation, comment and sessionId only when non-default. Fields 10 to 12 still take
         * one-byte tags because 12<<3|2 = 98 is below 128; a field numbered 16 or higher would
         * need a two-byte tag.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, putSymbol);
            output.writeInt32(2, cmd);
            output.writeFloat(3, price);
            output.writeFloat(4, volume);
            // sl, tp and deviation use the same bit-pattern test, so -0.0f is sent and only +0.0f
            // is left out.
            if (Float.floatToIntBits(sl) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(5, sl);
            }
            if (Float.floatToIntBits(tp) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(6, tp);
            }
            if (Float.floatToIntBits(deviation) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(7, deviation);
            }
            // An empty comment is not sent, so after decoding, absent and empty cannot be told
            // apart.
            if (!comment.equals("")) {
                output.writeString(8, comment);
            }
            output.writeString(9, userToken);
            output.writeInt32(10, rand);
            output.writeInt64(11, time);
            if (!sessionId.equals("")) {
                output.writeString(12, sessionId);
            }
            super.writeTo(output);
        }

        /**
         * Example: a cleared instance measures 20 bytes: putSymbol 2, cmd 2, price 5, volume 5,
         * userToken 2, rand 2 and time 2, with the optional floats and strings left out.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, putSymbol);
            size += CodedOutputByteBufferNano.computeInt32Size(2, cmd);
            size += CodedOutputByteBufferNano.computeFloatSize(3, price);
            size += CodedOutputByteBufferNano.computeFloatSize(4, volume);
            if (Float.floatToIntBits(sl) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, sl);
            }
            if (Float.floatToIntBits(tp) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, tp);
            }
            if (Float.floatToIntBits(deviation) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, deviation);
            }
            if (!comment.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, comment);
            }
            size += CodedOutputByteBufferNano.computeStringSize(9, userToken);
            size += CodedOutputByteBufferNano.computeInt32Size(10, rand);
            size += CodedOutputByteBufferNano.computeInt64Size(11, time);
            // The early return gives the same total as adding the sessionId size and falling
            // through.
            if (!sessionId.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(12, sessionId);
            }
            return size;
        }

        /**
         * 29, 37, 45, 53 and 61 are fields 3 to 7 with wire type 5 (for example 7<<3|5 = 61); 66,
         * 74 and 98 are the length-delimited fields 8, 9 and 12; 16, 80 and 88 are the varints
         * cmd, rand and time.
         */
        public OrderRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        putSymbol = input.readString();
                        break;
                    case 16:
                        cmd = input.readInt32();
                        break;
                    case 29:
                        price = input.readFloat();
                        break;
                    case 37:
                        volume = input.readFloat();
                        break;
                    case 45:
                        sl = input.readFloat();
                        break;
                    case 53:
                        tp = input.readFloat();
                        break;
                    case 61:
                        deviation = input.readFloat();
                        break;
                    case 66:
                        comment = input.readString();
                        break;
                    case 74:
                        userToken = input.readString();
                        break;
                    case 80:
                        rand = input.readInt32();
                        break;
                    case 88:
                        time = input.readInt64();
                        break;
                    case 98:
                        sessionId = input.readString();
                        break;
                    default:
                        // A tag not listed here, including a listed field number arriving with a
                        // different wire type, is consumed and discarded, so writing the object
                        // back out leaves it out.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static OrderRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (OrderRequest) MessageNano.mergeFrom(new OrderRequest(), data);
        }

        /**
         * Reads from the stream's current position to its end or current limit into a new
         * instance.
         */
        public static OrderRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OrderRequest().mergeFrom(input);
        }
    }
}
