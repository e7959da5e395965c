/*
 * Carries binary content for a widget. toXAML writes only the widget and binary IDs, while the
 * bytes travel separately, through getBinaryAttachment when sending and storeBinaryData when
 * receiving. binaryID links the two paths, so the attachment must be taken after toXAML has
 * assigned it.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class NWidgetBinaryData extends NData {
   public int widgetBinaryID;
   public int binaryID;
   public ByteBuffer value;

   public NWidgetBinaryData() {
   }

   public NWidgetBinaryData(int widgetBinaryID, ByteBuffer value) {
      this.widgetBinaryID = widgetBinaryID;
      this.value = value;
   }

   public NWidgetBinaryData(int widgetBinaryID) {
      this(widgetBinaryID, null);
   }

   public void toXAML(e out) {
      ArrayList<String> attributes = new ArrayList<>();
      // binaryID is reassigned from out.a() on every call, replacing any earlier value.
      this.binaryID = out.a();
      d.a(attributes, "WidgetBinaryID", this.widgetBinaryID);
      d.a(attributes, "BinaryID", this.binaryID);
      out.b("NWidgetBinaryData", attributes.toArray(new String[0]));
      out.b("NWidgetBinaryData");
   }

   public a getBinaryAttachment() {
      // A null value gives no attachment; otherwise the attachment is built with the binaryID
      // current at this moment.
      return this.value == null?null:new a(this.binaryID) {
         // Returns the next chunk of at most maxLength remaining bytes.
         public byte[] a(int maxLength) {
            // Each call consumes bytes from the buffer's position, so the data can be read through
            // only once; for example, with 10 bytes left and maxLength 4, calls return 4, 4 and 2
            // bytes, then empty arrays.
            int remaining = NWidgetBinaryData.this.value.limit() - NWidgetBinaryData.this.value.position();
            byte[] chunk = new byte[remaining > maxLength?maxLength:remaining];
            NWidgetBinaryData.this.value.get(chunk);
            return chunk;
         }
      };
   }

   // Appends a received chunk to the stored data if it belongs to this binary ID.
   public void storeBinaryData(int id, byte[] data) {
      // The first chunk is wrapped as it is. Each later non-empty chunk is appended by copying the
      // whole backing array into a new one; for example, 3 stored bytes plus a 2-byte chunk give a
      // 5-byte buffer.
      if(this.binaryID == id) {
         if(this.value == null) {
            this.value = ByteBuffer.wrap(data);
         } else if(data.length > 0) {
            int length = this.value.array().length;
            byte[] combined = new byte[length + data.length];
            System.arraycopy(this.value.array(), 0, combined, 0, length);
            System.arraycopy(data, 0, combined, length, data.length);
            this.value = ByteBuffer.wrap(combined);
         }
      }

   }
}
