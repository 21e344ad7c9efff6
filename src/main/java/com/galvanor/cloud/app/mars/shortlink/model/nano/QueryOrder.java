/*
 * Holds three protobuf nano messages for querying orders: QueryOrderRequest carries paging, a time
 * range and user credentials; QueryOrderReponse carries a status, an error code, a message and a
 * repeated list of OrderData; OrderData describes one order. Each class follows the same cycle:
 * the constructor calls clear() to set defaults, writeTo and computeSerializedSize emit and
 * measure the same fields under the same conditions, and mergeFrom reads tagged fields until the
 * input ends. The response reaches OrderData through its repeated field 4, writing each element as
 * a nested message and reading them back into a growing array.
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
 * 查询订单请求与响应
 */

public interface QueryOrder {
    /**
     * Request message with field numbers 1 to 6; offSet, len and userToken are always written,
     * while startTime, endTime and sessionId are written only when non-empty.
     */
    final class QueryOrderRequest extends MessageNano {
        /**
         * Shared zero-length array, created lazily; volatile so a thread that sees it non-null
         * also sees the fully built array.
         */
        private static volatile QueryOrderRequest[] _emptyArray;
        public int offSet;
        public int len;

        public String startTime;
        public String endTime;

        public String userToken;
        public String sessionId;

        /**
         * Double-checked lazy init under the library-wide InternalNano.LAZY_INIT_LOCK; every call
         * after the first returns the same instance, which can be shared because a zero-length
         * array has no elements to change.
         */
        public static QueryOrderRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryOrderRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryOrderRequest() {
            clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1, which marks the cached
         * serialized size as stale so MessageNano recomputes it; returns this for chaining. Call
         * it before reusing an object with mergeFrom, since mergeFrom only overwrites fields
         * present in the input.
         */
        public QueryOrderRequest clear() {
            offSet = 0;
            len = 0;
            startTime = "";
            endTime = "";
            userToken = "";
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.offSet);
            output.writeInt32(2, this.len);
            if (!this.startTime.equals("")) {
                output.writeString(3, this.startTime);
            }
            if (!this.endTime.equals("")) {
                output.writeString(4, this.endTime);
            }
            output.writeString(5, this.userToken);
            if (!this.sessionId.equals("")) {
                output.writeString(6, this.sessionId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.offSet);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.len);
            if (!this.startTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.startTime);
            }
            if (!this.endTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.endTime);
            }
            size += CodedOutputByteBufferNano.computeStringSize(5, this.userToken);
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.sessionId);
            }
            return size;
        }

        @Override
        public QueryOrderRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        this.offSet = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.len = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.startTime = input.readString();
                        break;
                    }
                    case 34: {
                        this.endTime = input.readString();
                        break;
                    }
                    case 42: {
                        this.userToken = input.readString();
                        break;
                    }
                    case 50: {
                        this.sessionId = input.readString();
                        break;
                    }
                    // Unknown tags are skipped and dropped; parseUnknownField returns false on an
                    // end-group tag, which ends this message.
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) break;
                        return this;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are malformed; the stream
         * overload below propagates IOException and reads until the stream's end or limit.
         */
        public static QueryOrderRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryOrderRequest(), data);
        }

        public static QueryOrderRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryOrderRequest().mergeFrom(input);
        }
    }

    /**
     * Response message: success is always written, errCode, message and sessionId only when
     * non-default, and value as one field-4 nested message per non-null element.
     */
    final class QueryOrderReponse extends MessageNano {
        private static volatile QueryOrderReponse[] _emptyArray;
        public int success;
        public int errCode;
        public String message;

        /**
         * Set to the shared empty array by clear(), so a fresh response has no orders but a
         * non-null array; writeTo and computeSerializedSize still guard against null.
         */
        public OrderData[] value;
        public String sessionId;

        public static QueryOrderReponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryOrderReponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryOrderReponse() {
            clear();
        }

        public QueryOrderReponse clear() {
            success = 0;
            errCode = 0;
            message = "";
            value = OrderData.emptyArray();
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written even when 0, so it always appears on the wire, unlike errCode below.
            output.writeInt32(1, this.success);
            if (this.errCode != 0) {
                output.writeInt32(2, this.errCode);
            }
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            // Each element is written as its own length-delimited field 4 entry, not a packed
            // block; null entries are skipped here and in computeSerializedSize alike, so the two
            // stay consistent.
            if (this.value != null && this.value.length > 0) {
                for (int i = 0; i < this.value.length; ++i) {
                    OrderData element = this.value[i];
                    if (element == null)
                        continue;
                    output.writeMessage(4, element);
                }
            }
            if (!this.sessionId.equals("")) {
                output.writeString(5, this.sessionId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Nested messages add their own size plus a length prefix and the 1-byte tag for field
            // 4; the conditions match writeTo exactly.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.success);
            if (this.errCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.errCode);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
            }
            if (this.value != null && this.value.length > 0) {
                for (int i = 0; i < this.value.length; ++i) {
                    OrderData element = this.value[i];
                    if (element == null)
                        continue;
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.sessionId);
            }
            return size;
        }

        @Override
        public QueryOrderReponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        this.success = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.errCode = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.message = input.readString();
                        break;
                    }
                    // getRepeatedFieldArrayLength counts how many field-4 tags follow back to
                    // back, starting with the one just read, and rewinds the input, so the array
                    // is grown once and earlier elements are kept. Example: value holds 2 orders
                    // and 3 more arrive: newArray has 5 slots, slots 0 and 1 are copied, and slots
                    // 2 and 3 are each read followed by readTag to consume the next field-4 tag.
                    case 34: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.value == null ? 0 : this.value.length;
                        OrderData[] newArray = new OrderData[i + length];
                        if (i != 0) {
                            System.arraycopy(this.value, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new OrderData();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        // The last element, slot 4 in that example, is read without a following
                        // readTag, leaving the next tag for the outer loop's readTag.
                        newArray[i] = new OrderData();
                        input.readMessage(newArray[i]);
                        this.value = newArray;
                        break;
                    }
                    case 42: {
                        this.sessionId = input.readString();
                        break;
                    }
                    // Same unknown-field rule as the request: skip and continue, or stop on an
                    // end-group tag.
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) break;
                        return this;
                    }
                }
            }
        }

        public static QueryOrderReponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryOrderReponse(), data);
        }

        public static QueryOrderReponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryOrderReponse().mergeFrom(input);
        }
    }

    /**
     * One order record; field numbers are 1 and 3 to 16, and every field is written only when it
     * differs from its default.
     */
    final class OrderData extends  MessageNano{
        private static volatile OrderData[] _emptyArray;
        public int ticket;// 用户订单id
        public int cmd;//挂单命令
        public String symbol;//品种
        public double openPrice; //开仓价
        public long openTime; //1490860240;
        public double closePrice; //平仓价
        public long closeTime;//time 1490860240;
        public double sl; //止损价
        public double tp;//止盈价
        public int volume;//交易量
        public double swaps;//库存费
        public double commission; //佣金
        public double profit;//利润
        public String comment;// 备注comment
        public double totalLots; // 总手数


        /**
         * Also used by QueryOrderReponse.clear() as the default for its value field.
         */
        public static OrderData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderData() {
            clear();
        }

        /**
         * Sets every field to zero or empty, in an order unrelated to field numbers, and marks the
         * cached size stale with -1.
         */
        public OrderData clear() {
            symbol = "";
            openPrice = 0;
            swaps = 0;
            closeTime = 0;
            sl = 0;
            commission = 0;
            openTime = 0;
            profit = 0;
            ticket = 0;
            volume = 0;
            closePrice = 0;
            cmd = 0;
            tp = 0;
            comment = "";
            totalLots = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.symbol.equals("")) {
                output.writeString(1, this.symbol);
            }
            if (Double.doubleToLongBits(this.openPrice) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.openPrice);
            }
            if (Double.doubleToLongBits(this.swaps) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(4, this.swaps);
            }
            // closeTime and openTime are int64 varints, so a negative value costs 10 bytes plus
            // the tag.
            if (this.closeTime != 0) {
                output.writeInt64(5, this.closeTime);
            }
            if (Double.doubleToLongBits(this.sl) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.sl);
            }
            if (Double.doubleToLongBits(this.commission) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(7, this.commission);
            }
            if (this.openTime != 0) {
                output.writeInt64(8, this.openTime);
            }
            if (Double.doubleToLongBits(this.profit) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(9, this.profit);
            }
            if (this.ticket != 0) {
                output.writeInt32(10, this.ticket);
            }
            if (this.volume != 0) {
                output.writeInt32(11, this.volume);
            }
            if (Double.doubleToLongBits(this.closePrice) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(12, this.closePrice);
            }
            if (this.cmd != 0) {
                output.writeInt32(13, this.cmd);
            }
            if (Double.doubleToLongBits(this.tp) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(14, this.tp);
            }
            if (!this.comment.equals("")) {
                output.writeString(15, this.comment);
            }
            if (Double.doubleToLongBits(this.totalLots) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(16, this.totalLots);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.symbol.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.symbol);
            }
            if (Double.doubleToLongBits(this.openPrice) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.openPrice);
            }
            if (Double.doubleToLongBits(this.swaps) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.swaps);
            }
            if (this.closeTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.closeTime);
            }
            if (Double.doubleToLongBits(this.sl) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.sl);
            }
            if (Double.doubleToLongBits(this.commission) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(7, this.commission);
            }
            if (this.openTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.openTime);
            }
            if (Double.doubleToLongBits(this.profit) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(9, this.profit);
            }
            if (this.ticket != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.ticket);
            }
            if (this.volume != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.volume);
            }
            if (Double.doubleToLongBits(this.closePrice) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(12, this.closePrice);
            }
            if (this.cmd != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.cmd);
            }
            if (Double.doubleToLongBits(this.tp) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(14, this.tp);
            }
            if (!this.comment.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.comment);
            }
            if (Double.doubleToLongBits(this.totalLots) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(16, this.totalLots);
            }
            return size;
        }

        @Override
        public OrderData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.symbol = input.readString();
                        continue;
                    }
                    case 25: {
                        this.openPrice = input.readDouble();
                        continue;
                    }
                    case 33: {
                        this.swaps = input.readDouble();
                        continue;
                    }
                    case 40: {
                        this.closeTime = input.readInt64();
                        continue;
                    }
                    case 49: {
                        this.sl = input.readDouble();
                        continue;
                    }
                    case 57: {
                        this.commission = input.readDouble();
                        continue;
                    }
                    case 64: {
                        this.openTime = input.readInt64();
                        continue;
                    }
                    case 73: {
                        this.profit = input.readDouble();
                        continue;
                    }
                    case 80: {
                        this.ticket = input.readInt32();
                        continue;
                    }
                    case 88: {
                        this.volume = input.readInt32();
                        continue;
                    }
                    case 97: {
                        this.closePrice = input.readDouble();
                        continue;
                    }
                    case 104: {
                        this.cmd = input.readInt32();
                        continue;
                    }
                    case 113: {
                        this.tp = input.readDouble();
                        continue;
                    }
                    case 122: {
                        this.comment = input.readString();
                        continue;
                    }
                    case 129: {
                        this.totalLots = input.readDouble();
                        continue;
                    }
                }
                // Unknown fields are skipped and dropped; a false return on an end-group tag ends
                // this message.
                if (WireFormatNano.parseUnknownField(input, tag)) continue;
                return this;
            }
        }

        /**
         * Builds a fresh OrderData from the bytes; malformed input throws
         * InvalidProtocolBufferNanoException.
         */
        public static OrderData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderData(), data);
        }

        public static OrderData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OrderData().mergeFrom(input);
        }

    }
}
