/*
 * Holds one quote as a protobuf-nano message with its own serialisation. writeTo and
 * computeSerializedSize must list the same fields under the same conditions, because the library
 * sizes the output with the one before writing with the other. Fields equal to their default are
 * left out of the output, and parsing leaves absent fields at their cleared values. mergeFrom
 * reads tags until the end of input.
 */
package com.brilerix.adt.hq.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Pushed quote messages. The quote server (stubs/server QuotePushServer) writes the same class, so
 * the field numbers below are the schema: 1 code, 2 name, 3 buy, 4 sell, 5 last, 6 high, 7 low,
 * 8 open, 9 lastclose (float), 10 quoteTime (int64, epoch seconds), 11 status (int32, 1 = trading).
 */
public interface Quotation {

    /**
     * 行情
     */
    final class QuotationData extends MessageNano {
        /**
         * All fields hold their defaults after construction or clear: empty strings for the text
         * and zero for the numbers.
         */
        public String code;
        public String name;
        public float buy;
        public float sell;
        public float last;
        public float high;
        public float low;
        public float open;
        public float lastclose;
        public long quoteTime;
        public int status;

        /**
         * clear sets the defaults that the write and size checks compare against.
         */
        public QuotationData() {
            super();
            clear();
        }

        public QuotationData clear() {
            code = "";
            name = "";
            buy = 0F;
            sell = 0F;
            last = 0F;
            high = 0F;
            low = 0F;
            open = 0F;
            lastclose = 0F;
            quoteTime = 0L;
            status = 0;
            // In protobuf-nano, a cachedSize of -1 means the serialised size has not yet been
            // computed, so it is computed again on next request.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A field holding its default is not written; a reader then gets the default back, so
            // no information is lost.
            if (!this.code.equals("")) {
                output.writeString(1, this.code);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            // Floats are compared by bit pattern, so -0.0 and NaN differ from 0 and are written,
            // while only +0.0 is left out.
            if (Float.floatToIntBits(this.buy) != Float.floatToIntBits(0F)) {
                output.writeFloat(3, this.buy);
            }
            if (Float.floatToIntBits(this.sell) != Float.floatToIntBits(0F)) {
                output.writeFloat(4, this.sell);
            }
            if (Float.floatToIntBits(this.last) != Float.floatToIntBits(0F)) {
                output.writeFloat(5, this.last);
            }
            if (Float.floatToIntBits(this.high) != Float.floatToIntBits(0F)) {
                output.writeFloat(6, this.high);
            }
            if (Float.floatToIntBits(this.low) != Float.floatToIntBits(0F)) {
                output.writeFloat(7, this.low);
            }
            if (Float.floatToIntBits(this.open) != Float.floatToIntBits(0F)) {
                output.writeFloat(8, this.open);
            }
            if (Float.floatToIntBits(this.lastclose) != Float.floatToIntBits(0F)) {
                output.writeFloat(9, this.lastclose);
            }
            if (this.quoteTime != 0L) {
                output.writeInt64(10, this.quoteTime);
            }
            if (this.status != 0) {
                output.writeInt32(11, this.status);
            }
            // Also writes any unknown fields kept by the base class.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the size the base class counts for any unknown fields.
            int size = super.computeSerializedSize();
            if (!this.code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (Float.floatToIntBits(this.buy) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.buy);
            }
            if (Float.floatToIntBits(this.sell) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.sell);
            }
            if (Float.floatToIntBits(this.last) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.last);
            }
            if (Float.floatToIntBits(this.high) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.high);
            }
            if (Float.floatToIntBits(this.low) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.low);
            }
            if (Float.floatToIntBits(this.open) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(8, this.open);
            }
            if (Float.floatToIntBits(this.lastclose) != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(9, this.lastclose);
            }
            if (this.quoteTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.quoteTime);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.status);
            }
            return size;
        }

        /**
         * Fields present in the input overwrite the current values; fields that are absent keep
         * them, and a repeated field number keeps its last value.
         */
        @Override
        public QuotationData mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends parsing.
                    case 0:
                        return this;
                    // Each tag is field number × 8 + wire type: 10 is field 1 as length-delimited
                    // (type 2), and 18 is field 2.
                    case 10:
                        this.code = input.readString();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    // Float fields use wire type 5 (fixed 32-bit): 29 = 3 × 8 + 5, and so on up to
                    // 77 for field 9.
                    case 29:
                        this.buy = input.readFloat();
                        break;
                    case 37:
                        this.sell = input.readFloat();
                        break;
                    case 45:
                        this.last = input.readFloat();
                        break;
                    case 53:
                        this.high = input.readFloat();
                        break;
                    case 61:
                        this.low = input.readFloat();
                        break;
                    case 69:
                        this.open = input.readFloat();
                        break;
                    case 77:
                        this.lastclose = input.readFloat();
                        break;
                    // The integer fields are varints (wire type 0): 80 is field 10 and 88 is field
                    // 11.
                    case 80:
                        this.quoteTime = input.readInt64();
                        break;
                    case 88:
                        this.status = input.readInt32();
                        break;
                    // An unknown tag is skipped. parseUnknownField returns false on an end-group
                    // tag, which also ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new message, so any field absent from the data keeps
         * its cleared default.
         */
        public static QuotationData parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QuotationData(), data);
        }
    }
}
