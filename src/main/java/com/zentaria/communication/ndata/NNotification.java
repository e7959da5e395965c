/*
 * Holds one notification: a numeric id and four strings. toXAML hands each of them to d.a with its
 * attribute name, then passes the fixed name "NNotification" and the list, as an array, to
 * serializer.a.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NNotification extends NData {
	
	public long notificationId;
	public String notificationSummary;
	public String notificationDescription;
	/**
	 * Kept as a plain string; nothing here parses or checks its format.
	 */
	public String notificationDateTimeCreated;
	public String notificationCreator;

	/**
	 * Leaves the id at 0 and every string null until the fields are set directly.
	 */
	public NNotification(){
	}
	
	public NNotification(long notificationId, String notificationSummary,
			String notificationDescription, String notificationDateTimeCreated,
			String notificationCreator) {
		this.notificationId = notificationId;
		this.notificationSummary = notificationSummary;
		this.notificationDescription = notificationDescription;
		this.notificationDateTimeCreated = notificationDateTimeCreated;
		this.notificationCreator = notificationCreator;
	}

	@Override
	public void toXAML(e serializer) {
    List<String> attributes = new ArrayList<String>();
    d.a(attributes, "NotificationId", notificationId);
    d.a(attributes, "NotificationSummary", notificationSummary);
    d.a(attributes, "NotificationDescription", notificationDescription);
    d.a(attributes, "NotificationDateTimeCreated", notificationDateTimeCreated);
    d.a(attributes, "NotificationCreator", notificationCreator);
	  
	  // The element name is a literal here, so a subclass would still be written as NNotification.
	  serializer.a("NNotification", attributes.toArray(new String[attributes.size()]));
	}
}
