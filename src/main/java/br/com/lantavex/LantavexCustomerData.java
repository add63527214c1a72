/*
 * Defines a protobuf-lite message with two optional fields, a UTF-8 string at field number 13 and
 * an unsigned 64-bit integer at field number 14, plus its builder and a read-only interface that
 * both implement. Each set field is tracked by one bit in bitField0_, and that bit decides what
 * writeTo and getSerializedSize emit and what hasIccid and hasImei report. Parsing goes through
 * the library's parseFrom helpers, which fill a fresh instance in dynamicMethod's
 * MERGE_FROM_STREAM loop. Builders edit a private copy through copyOnWrite and forward every
 * accessor to it.
 */
package br.com.lantavex;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class LantavexCustomerData {
    private LantavexCustomerData() {
    }

    /**
     * No extensions are declared, so the registry is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class CustomerData extends GeneratedMessageLite<CustomerData, CustomerData.Builder> implements CustomerDataOrBuilder {
        public static final int ICCID_FIELD_NUMBER = 13;
        public static final int IMEI_FIELD_NUMBER = 14;
        /**
         * Shared instance with no fields set; it is the prototype for parsers and builders and is
         * made immutable in the static block below.
         */
        private static final CustomerData DEFAULT_INSTANCE = new CustomerData();
        /**
         * Created lazily under a class lock in the GET_PARSER case; volatile lets the
         * double-checked initialization publish the parser to other threads.
         */
        private static volatile Parser<CustomerData> PARSER;
        /**
         * Bit 0 (value 1) marks iccid_ as set and bit 1 (value 2) marks imei_ as set.
         */
        private int bitField0_;
        private long imei_;
        /**
         * Starts as the empty string, not null, so getIccid never returns null even when the field
         * is unset.
         */
        private String iccid_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private CustomerData() {
        }

        /**
         * Presence comes from bit 0 alone, so a field explicitly set to the empty string still
         * reports true.
         */
        public boolean hasIccid() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getIccid() {
            return this.iccid_;
        }

        public ByteString getIccidBytes() {
            return ByteString.copyFromUtf8(this.iccid_);
        }

        /**
         * Private, so only the Builder mutates an instance, and only after copyOnWrite.
         */
        private void setIccid(String value) {
            if (value != null) {
                this.bitField0_ |= 1;
                this.iccid_ = value;
                return;
            }
            // Throwing null raises a NullPointerException, so a null value leaves both the field
            // and its presence bit unchanged.
            throw null;
        }

        private void clearIccid() {
            // -2 has every bit set except the lowest, so the AND clears only the iccid presence
            // bit; the value goes back to the default instance's empty string.
            this.bitField0_ &= -2;
            this.iccid_ = getDefaultInstance().getIccid();
        }

        private void setIccidBytes(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 1;
                // The decoded string is stored, not the bytes, so getIccidBytes re-encodes it on
                // each call.
                this.iccid_ = value.toStringUtf8();
                return;
            }
            throw null;
        }

        public boolean hasImei() {
            return (this.bitField0_ & 2) == 2;
        }

        public long getImei() {
            return this.imei_;
        }

        private void setImei(long value) {
            this.bitField0_ |= 2;
            this.imei_ = value;
        }

        private void clearImei() {
            // -3 has every bit set except value 2, so only the imei presence bit is cleared.
            this.bitField0_ &= -3;
            this.imei_ = 0;
        }

        /**
         * Fields are written in field-number order and only when their presence bit is set, so an
         * unset field is absent rather than written as a default; unknown fields kept from parsing
         * are appended so they survive a round trip.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeString(13, getIccid());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt64(14, this.imei_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 means not yet computed; after the first call the size is cached on the instance
            // and returned as is.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                // For example, a 20-character ASCII iccid costs 1 tag byte, 1 length byte and 20
                // data bytes, 22 in total.
                size2 = 0 + CodedOutputStream.computeStringSize(13, getIccid());
            }
            if ((this.bitField0_ & 2) == 2) {
                // Varint encoding makes this 1 tag byte plus 1 to 10 value bytes; the value 300
                // takes 2, giving 3.
                size2 += CodedOutputStream.computeUInt64Size(14, this.imei_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to the library, which uses it to create
         * the new message and throws InvalidProtocolBufferException on malformed input.
         */
        public static CustomerData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (CustomerData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CustomerData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CustomerData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CustomerData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (CustomerData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CustomerData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CustomerData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CustomerData parseFrom(InputStream input) throws IOException {
            return (CustomerData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CustomerData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CustomerData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * can be read in turn from one stream.
         */
        public static CustomerData parseDelimitedFrom(InputStream input) throws IOException {
            return (CustomerData) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CustomerData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CustomerData) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CustomerData parseFrom(CodedInputStream input) throws IOException {
            return (CustomerData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CustomerData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CustomerData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies each field set in prototype into a fresh builder; fields unset there stay unset.
         */
        public static Builder newBuilder(CustomerData prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * The library routes all per-type operations through this one method; arg0 and arg1 carry
         * arguments specific to each case.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean done3;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CustomerData();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    CustomerData other = (CustomerData) arg1;
                    // The visitor picks each field's new value from both sides' presence flags and
                    // values; when merging, a field set in other replaces this one's.
                    this.iccid_ = visitor.visitString(hasIccid(), this.iccid_, other.hasIccid(), other.iccid_);
                    this.imei_ = visitor.visitLong(hasImei(), this.imei_, other.hasImei(), other.imei_);
                    // Only the merge visitor ORs the presence bits, so a field set in either
                    // message ends up marked present.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done4 = false;
                    // Loops until tag 0, meaning end of input, or until parseUnknownField returns
                    // false.
                    while (!done4) {
                        try {
                            // A tag is the field number shifted left three bits plus the wire
                            // type: 106 is 13<<3 | 2 (length-delimited string) and 112 is 14<<3 |
                            // 0 (varint); any other tag goes to parseUnknownField.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done3 = true;
                            } else if (tag == 106) {
                                done3 = done4;
                                String s = input.readString();
                                // A later occurrence of the same field overwrites an earlier one.
                                this.bitField0_ |= 1;
                                this.iccid_ = s;
                            } else if (tag == 112) {
                                done3 = done4;
                                this.bitField0_ |= 2;
                                this.imei_ = input.readUInt64();
                            } else if (!parseUnknownField(tag, input)) {
                                done3 = true;
                            } else {
                                done3 = done4;
                            }
                            done4 = done3;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, which is
                            // wrapped unchecked because dynamicMethod declares no checked
                            // exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Other I/O errors are first turned into an
                            // InvalidProtocolBufferException with the same message and the partial
                            // message attached.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The unlocked check keeps the common path free of locking; the second check
                    // inside the lock stops two threads from each creating a parser.
                    if (PARSER == null) {
                        synchronized (CustomerData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached by MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, which both break out of the
            // switch.
            return DEFAULT_INSTANCE;
        }

        public static CustomerData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CustomerData> parser() {
            // Goes through the GET_PARSER case, so every call returns the same lazily created
            // parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Works on an instance held by the library builder; each mutator calls copyOnWrite first,
         * so a message already built from this builder keeps its values after later edits.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CustomerData, Builder> implements CustomerDataOrBuilder {
            private Builder() {
                super(CustomerData.DEFAULT_INSTANCE);
            }

            @Override // br.com.lantavex.LantavexCustomerData.CustomerDataOrBuilder
            public boolean hasIccid() {
                return ((CustomerData) this.instance).hasIccid();
            }

            @Override // br.com.lantavex.LantavexCustomerData.CustomerDataOrBuilder
            public String getIccid() {
                return ((CustomerData) this.instance).getIccid();
            }

            @Override // br.com.lantavex.LantavexCustomerData.CustomerDataOrBuilder
            public ByteString getIccidBytes() {
                return ((CustomerData) this.instance).getIccidBytes();
            }

            public Builder setIccid(String value) {
                // copyOnWrite must come before the mutation; reversing them would let the edit
                // reach a message already built.
                copyOnWrite();
                ((CustomerData) this.instance).setIccid(value);
                return this;
            }

            public Builder clearIccid() {
                copyOnWrite();
                ((CustomerData) this.instance).clearIccid();
                return this;
            }

            public Builder setIccidBytes(ByteString value) {
                copyOnWrite();
                ((CustomerData) this.instance).setIccidBytes(value);
                return this;
            }

            @Override // br.com.lantavex.LantavexCustomerData.CustomerDataOrBuilder
            public boolean hasImei() {
                return ((CustomerData) this.instance).hasImei();
            }

            @Override // br.com.lantavex.LantavexCustomerData.CustomerDataOrBuilder
            public long getImei() {
                return ((CustomerData) this.instance).getImei();
            }

            public Builder setImei(long value) {
                copyOnWrite();
                ((CustomerData) this.instance).setImei(value);
                return this;
            }

            public Builder clearImei() {
                copyOnWrite();
                ((CustomerData) this.instance).clearImei();
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can read fields from either
     * one.
     */
    public interface CustomerDataOrBuilder extends MessageLiteOrBuilder {
        String getIccid();

        ByteString getIccidBytes();

        long getImei();

        boolean hasIccid();

        boolean hasImei();
    }
}
