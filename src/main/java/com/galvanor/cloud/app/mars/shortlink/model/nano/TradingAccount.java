/*
 * Defines protocol buffer nano messages for a trading-account exchange. TradingAccountRequest
 * carries a user token and an optional session id. TradingAccountResponse carries a status, an
 * error code, a message, a session id and a nested TradingAccountData of account figures. In each
 * class, writeTo and computeSerializedSize must skip exactly the same default-valued fields so
 * that the computed size matches the bytes written. mergeFrom reads tags in a loop until the end
 * of input, and parseFrom builds a new instance, whose constructor clears it to defaults, before
 * merging into it.
 */
package com.galvanor.cloud.app.mars.shortlink.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TradingAccount {

    /**
     * 返回
     */
    final class TradingAccountResponse extends MessageNano {
        /**
         * Lazily created shared zero-length array, using double-checked locking on the library's
         * common init lock. It is volatile so that a thread skipping the lock still sees a fully
         * constructed array.
         */
        private static volatile TradingAccountResponse[] _emptyArray;
        public int success;
        public int errCode;
        public String message;
        /**
         * Nested account figures. Null means absent: field 4 is then neither written nor counted
         * in the size.
         */
        public TradingAccountData value;
        public String sessionId;

        public static TradingAccountResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradingAccountResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here leaves the string fields non-null, which the equals("") checks in
         * writeTo and computeSerializedSize depend on.
         */
        public TradingAccountResponse() {
            super();
            clear();
        }

        /**
         * Resets every field to its wire default. mergeFrom only overwrites fields that are
         * present in the input, so a reused instance should be cleared first or old values will
         * survive. Setting cachedSize to -1 marks the size as not yet computed, so it is
         * recalculated after fields change.
         */
        public TradingAccountResponse clear() {
            success = 0;
            errCode = 0;
            message = "";
            value = null;
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // success is always written, even when 0. The optional fields below are omitted at
            // their defaults.
            output.writeInt32(1, this.success);
            if (this.errCode != 0) {
                output.writeInt32(2, this.errCode);
            }
            // An empty message is the default and is left off the wire; a decoder that sees no
            // field 3 gets "" back from clear.
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            if (this.value != null) {
                output.writeMessage(4, this.value);
            }
            if (!this.sessionId.equals("")) {
                output.writeString(5, this.sessionId);
            }
            // Paired with super.computeSerializedSize below, so that base-class output and
            // base-class size stay in step.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The int32 size depends on the value's sign. For example, success = 1 takes 1 tag
            // byte plus 1 varint byte = 2 bytes. A negative value is sign-extended to a 10-byte
            // varint, so success = -1 takes 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.success);
            if (this.errCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.errCode);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
            }
            if (this.value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.value);
            }
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.sessionId);
            }
            return size;
        }

        @Override
        public TradingAccountResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left by 3, ORed with the wire type. Tag 0
                // means the input is exhausted and ends the loop.
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = field 1 << 3 | 0 (varint).
                    case 8:
                        this.success = input.readInt32();
                        break;
                    case 16:
                        this.errCode = input.readInt32();
                        break;
                    // 26 = field 3 << 3 | 2 (length-delimited string).
                    case 26:
                        this.message = input.readString();
                        break;
                    case 34:
                        // An existing nested object is reused, so if field 4 appears more than
                        // once, later occurrences merge into the same TradingAccountData instead
                        // of replacing it.
                        if (this.value == null) {
                            this.value = new TradingAccountData();
                        }
                        input.readMessage(this.value);
                        break;
                    case 42:
                        this.sessionId = input.readString();
                        break;
                    default:
                        // Any other tag is skipped by parseUnknownField, so unknown fields are
                        // dropped and never written back by writeTo. When it returns false (an
                        // end-group tag), parsing stops and the object is returned as read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TradingAccountResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Wraps the bytes and merges into a fresh instance. Malformed input raises
            // InvalidProtocolBufferNanoException instead of returning a partial object.
            return MessageNano.mergeFrom(new TradingAccountResponse(), data);
        }

        public static TradingAccountResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads until tag 0, meaning the end of the stream or of its current limit, so the
            // caller controls how much is consumed.
            return new TradingAccountResponse().mergeFrom(input);
        }
    }


    final class TradingAccountData extends MessageNano {
        private static volatile TradingAccountData[] _emptyArray;
        /**
         * All eight figures are encoded as fixed 64-bit doubles on fields 1 to 8, in declaration
         * order.
         */
        public double prevMonthBalance;
        public double equity;
        public double credit;
        public double marginLevel;
        public double balance;
        public double margin;
        public double fL;
        public double marginFree;

        public static TradingAccountData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradingAccountData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradingAccountData() {
            super();
            clear();
        }

        /**
         * Every figure returns to 0.0, the value that writeTo and computeSerializedSize treat as
         * absent.
         */
        public TradingAccountData clear() {
            prevMonthBalance = 0.0D;
            equity = 0.0D;
            credit = 0.0D;
            marginLevel = 0.0D;
            balance = 0.0D;
            margin = 0.0D;
            fL = 0.0D;
            marginFree = 0.0D;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Comparing bit patterns rather than using == means -0.0 (bits differ from 0.0) and
            // NaN (never equal to anything) both count as set and are written. Only a positive
            // zero is omitted.
            if (Double.doubleToLongBits(this.prevMonthBalance) != Double
                    .doubleToLongBits(0.0D)) {
                output.writeDouble(1, this.prevMonthBalance);
            }
            if (Double.doubleToLongBits(this.equity) != Double
                    .doubleToLongBits(0.0D)) {
                output.writeDouble(2, this.equity);
            }
            if (Double.doubleToLongBits(this.credit) != Double
                    .doubleToLongBits(0.0D)) {
                output.writeDouble(3, this.credit);
            }
            if (Double.doubleToLongBits(this.marginLevel) != Double
                    .doubleToLongBits(0.0D)) {
                output.writeDouble(4, this.marginLevel);
            }
            if (Double.doubleToLongBits(this.balance) != Double
                    .doubleToLongBits(0.0D)) {
                output.writeDouble(5, this.balance);
            }
            if (Double.doubleToLongBits(this.margin) != Double
                    .doubleToLongBits(0.0D)) {
                output.writeDouble(6, this.margin);
            }
            if (Double.doubleToLongBits(this.fL) != Double
                    .doubleToLongBits(0.0D)) {
                output.writeDouble(7, this.fL);
            }
            if (Double.doubleToLongBits(this.marginFree) != Double
                    .doubleToLongBits(0.0D)) {
                output.writeDouble(8, this.marginFree);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.prevMonthBalance) != Double
                    .doubleToLongBits(0.0D)) {
                // Each present double costs 1 tag byte plus 8 data bytes. For example, with all
                // eight figures non-zero the message body is 8 × 9 = 72 bytes.
                size += CodedOutputByteBufferNano.computeDoubleSize(1,
                        this.prevMonthBalance);
            }
            if (Double.doubleToLongBits(this.equity) != Double
                    .doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2,
                        this.equity);
            }
            if (Double.doubleToLongBits(this.credit) != Double
                    .doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3,
                        this.credit);
            }
            if (Double.doubleToLongBits(this.marginLevel) != Double
                    .doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4,
                        this.marginLevel);
            }
            if (Double.doubleToLongBits(this.balance) != Double
                    .doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5,
                        this.balance);
            }
            if (Double.doubleToLongBits(this.margin) != Double
                    .doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6,
                        this.margin);
            }
            if (Double.doubleToLongBits(this.fL) != Double
                    .doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(7,
                        this.fL);
            }
            if (Double.doubleToLongBits(this.marginFree) != Double
                    .doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(8,
                        this.marginFree);
            }
            return size;
        }

        @Override
        public TradingAccountData mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags end in wire type 1 (64-bit): 9 = 1 << 3 | 1, up to 65 = 8 << 3 | 1.
                switch (tag) {
                    case 0:
                        return this;
                    case 9:
                        this.prevMonthBalance = input.readDouble();
                        break;
                    case 17:
                        this.equity = input.readDouble();
                        break;
                    case 25:
                        this.credit = input.readDouble();
                        break;
                    case 33:
                        this.marginLevel = input.readDouble();
                        break;
                    case 41:
                        this.balance = input.readDouble();
                        break;
                    case 49:
                        this.margin = input.readDouble();
                        break;
                    case 57:
                        this.fL = input.readDouble();
                        break;
                    case 65:
                        this.marginFree = input.readDouble();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TradingAccountData parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradingAccountData(), data);
        }

        public static TradingAccountData parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TradingAccountData().mergeFrom(input);
        }
    }


    final class TradingAccountRequest extends MessageNano {
        private static volatile TradingAccountRequest[] _emptyArray;
        /**
         * userToken is always serialized as field 1, even when empty. sessionId is optional and
         * omitted when empty.
         */
        public String userToken;
        public String sessionId;

        public static TradingAccountRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradingAccountRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradingAccountRequest() {
            super();
            clear();
        }

        public TradingAccountRequest clear() {
            userToken = "";
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Unlike sessionId, the token is written unconditionally. An empty token still
            // produces a tag byte and a zero length byte.
            output.writeString(1, this.userToken);
            if (!this.sessionId.equals("")) {
                output.writeString(2, this.sessionId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must stay unconditional to match writeTo. For example, a 5-character ASCII token
            // adds 1 tag byte, 1 length byte and 5 data bytes, for 7 bytes in total.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.userToken);
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.sessionId);
            }
            return size;
        }

        @Override
        public TradingAccountRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // 10 = field 1 << 3 | 2 and 18 = field 2 << 3 | 2, both length-delimited strings.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.userToken = input.readString();
                        break;
                    case 18:
                        this.sessionId = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }


        public static TradingAccountRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Same byte-array entry point as the other messages. A fresh instance is filled from
            // data, and malformed input throws instead of returning partial fields.
            return MessageNano.mergeFrom(new TradingAccountRequest(), data);
        }

        public static TradingAccountRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TradingAccountRequest().mergeFrom(input);
        }

    }

}
