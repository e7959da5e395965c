/*
 * Carries a result either as a reference (class name, model ID, object ID and an optional object
 * location) or as raw bytes. toXAML picks the form by whether bytes are held. getBinaryAttachment
 * hands the bytes out in chunks under the binary ID, and storeBinaryData rebuilds them from chunks
 * on the receiving side.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.c;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * NAPIReturnValue is used to communicate pre-serialized data.
 */
public class NAPIReturnValue extends NData implements c {
	
    public String className;
	public int modelID;
	public int objectID;
	public int[] objectLocation;
    
    /**
     * Client side.
     */
    public ByteBuffer value;

    /**
     * Server side.
     */
    public int binaryID;
    
    public NAPIReturnValue() {
    }
    
	public NAPIReturnValue(String className, int modelID, int objectID) {
		this.className = className;
		this.modelID = modelID;
		this.objectID = objectID;
	}
	
	public NAPIReturnValue(String className, int modelID, int objectID,
			int[] objectLocation) {
		this.className = className;
		this.modelID = modelID;
		this.objectID = objectID;
		this.objectLocation = objectLocation;
	}

	// Wraps raw binary data as the value.
	public NAPIReturnValue(byte[] val) {
        this.value = ByteBuffer.wrap(val);
	}

	@Override
	public void toXAML(e stream) {
		List<String> props = new ArrayList<String>();
        if(value == null) {
            d.a(props, "ClassName", className);
            d.a(props, "ModelID", modelID);
            d.a(props, "ObjectID", objectID);
        } else {
            // The ID is taken from the stream on each write, so toXAML must run before
            // getBinaryAttachment for the attachment to carry the ID written here.
            binaryID = stream.a();
            d.a(props, "BinaryID", binaryID);
        }
		if (objectLocation == null) {
			stream.a("NAPIReturnValue", props.toArray(
					new String[props.size()]));
		} else {
			stream.b("NAPIReturnValue", props
					.toArray(new String[props.size()]));
			stream.a("ObjectLocation", objectLocation);
			stream.b("NAPIReturnValue");
		}
	}

	public a getBinaryAttachment() {
        if (value == null) {
            return null;
        }
        return new a(binaryID) {

            public byte[] a(int count) {
                // Returns at most count bytes and advances the buffer position; with 10 bytes
                // left, count 4 gives 4, a later count 8 gives the remaining 6, and further calls
                // give empty arrays.
                int remaining = value.limit() - value.position();
                byte[] resValue = new byte[remaining > count ? count : remaining];
                value.get(resValue);
                return resValue;
            }
        };
    }
	
	public void storeBinaryData(int binaryID, byte[] data) {
		// Chunks for another binary ID are ignored, and an empty chunk leaves a held buffer
		// unchanged.
		if(this.binaryID == binaryID) {
			if (value == null) {
				value = ByteBuffer.wrap(data);
			} else if(data.length > 0) {
				// The whole backing array is copied, so 4 held bytes plus a 3-byte chunk give a
				// new 7-byte buffer at position 0.
				int size = value.array().length;
				byte[] concat = new byte[size + data.length];
				System.arraycopy(value.array(), 0, concat, 0, size);
				System.arraycopy(data, 0, concat, size, data.length);
				value = ByteBuffer.wrap(concat);
			}
		}
	}
}
