/*
 * Carries preference names and values as two parallel arrays. toXAML brackets them with
 * serializer.b calls and passes each array to serializer.c.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NPreferenceChange extends NData {
	public String[] props;
	public String[] values;

	public NPreferenceChange() {
		
	}

	/**
	 * The key and the value are added in the same loop pass, so props[i] pairs with values[i].
	 * Their order is the HashMap's iteration order.
	 */
	public NPreferenceChange(HashMap<String, String> preferences) {
		FlStringList k = new FlStringList ();
		FlStringList v = new FlStringList ();
		for(Map.Entry<String, String> entry : preferences.entrySet()) {
			k.add(entry.getKey());
			v.add(entry.getValue());
		}
		
		this.props = k.toArray();
		this.values = v.toArray();
	}

	@Override
	public void toXAML(e serializer) {
		List<String> attributes = new ArrayList<String>();
		// The attribute list is always empty, so the opening call gets a zero-length array.
		serializer.b("NPreferenceChange", attributes.toArray(new String[0]));
		serializer.c("Props", props);
		serializer.c("Values", values);
		serializer.b("NPreferenceChange");
	}
}
