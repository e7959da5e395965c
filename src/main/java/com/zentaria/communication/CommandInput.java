/*
 * Holds one command: its type, numeric id, blocking and waiting flags, channel flags, attachment
 * count and named parameters whose values are string arrays. An instance is either parsed from an
 * XML string by the first constructor or built from a type with the second constructor and filled
 * through the setParameter overloads. Every setter and getter lower-cases the key with the English
 * locale, so parameter names match regardless of case. Typed getters convert the stored strings
 * back into numbers and booleans. Two-dimensional values use a flat layout that the matrix setters
 * write and the matrix getters read and check.
 */
package com.zentaria.communication;

import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.interfaces.CsXMLTreeNode;
import com.zentaria.util.interfaces.XmlNode;
import com.zentaria.util.methods.FlStringUtil;
import com.zentaria.util.methods.StringArrayUtil;
import com.zentaria.util.methods.XmlParser;

import lombok.SneakyThrows;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommandInput {	
	public enum CommandType {
		ABORTEDCONNECT, ACTIVATEVIEW, ADDRECORDING, APIMETHOD, APITESTMETHOD, APIUTILMETHOD,
		APPENDLOG, AUTHENTICATE, AUTHENTICATEEXTERNAL, BLOCKOTHERCLIENTS,
		CADADDIN, CADADDINRESPONSE, CADOPERATIONREPLY, CLEARCONFLICTS,
		CLIPBOARDIMAGERESPONSE, CLIPBOARDRESPONSE, CLOSEALLTEMPORARYVIEWS,
		CODECOMPILATION, CODECOMPLETION, CODEMODIFIED, CODETOOLTIP,
		CONFLICTNOTREQUEST, CONFLICTREFRESH, CONNECT, CONNECTFINALIZED,
		COSIMCALLBACKRESPONSE, DATABASEAPI, DATABASEREQUESTANSWER, DATABASEREQUESTPROGRESS,
		DESKTOP, DIALOGRESPONSE, DISCONNECTGRAPHICS, DISPOSE, DOCUMENTATIONSERVERSTARTED,
		DOWNLOADMODELS, DRAGDROP, EXIT, EXPRESSIONCOMPLETIONCONTEXTUPDATE,
		FETCHNOTIFICATIONS, FILETRANSFER,
		FORMEDITOR, FORMEDITORCENTER, FORMEDITORDOUBLECLICK, FORMEDITORDRAG, FORMEDITORFOCUS,
		FORMEDITORGRIDCHANGE, FORMEDITORGRIDSELECT, FORMEDITORLEAVEGRID, FORMEDITORSKETCH,
		FORMEDITORUPDATEZOOM, FORMEDITORZOOM, FORMEDITORZOOMFITTOSPACE,
		FORMTOOLBARCHANGE, FORMTOOLBARSELECT,
		GETACTIONSTATE, GETCONTEXTHELP, GETCONTEXTMENU, GETLIBRARYTESTS, GETPREFERENCE,
		GETSECTION, GETTEXTFIELD, GETWIDGET, GOTOMETHOD, HANDLELIBRARYTESTLICENSES,
		HIDEDIALOGVIEW, IMPORTMODEL,
		INITIALIZE, INITIALIZE_BASIC, INITIALIZE_GRAPHICS, INITIALIZE_PREFS, INITIALIZE_SYSTEM_PROPS,
		INITX, KEYBOARDACCELERATOR, LEAVEFULLWINDOWMODE, LISTITERATORCSHARP, LISTITERATORJAVA,
		LIVELINK, LIVELINKDESKTOP,
		METHODEDITOR, METHODEDITOROPEN, METHODEDITORUNDOCHANGE, METHODEDITORUPDATEZOOM,
		METHODPARAMINFO, MIFWRITER, MODELDATA, MODELREPLACED, NEWSECONDARYWINDOW,
		NOTIFICATIONREAD, OPENCLOSEVIEW, OPENLOGFILE, OPENMODEL, PARSE,
		PERSPECTIVE, PERSPECTIVESHOWN, POSTINITIALIZE, POSTINITIALIZE_BASIC,
		PREFSERRORCHECK, PROGRESS, RECOVERYVIEW, REFRESHHELP,
		RENDERERCANVASMESSAGE, RENDERERLOGMESSAGE, RENDERERMESSAGE, RESPONSE,
		RESUMELICCONNREEST, RUNACTION, RUNTESTMETHOD, SAVEONLICCONNLOST, SAVEPREFERENCES,
		SAVEQAT, SAVERECONCONNLOST, SCREENSIZE, SERVICE, SETCONTEXT, SETEXPANDED,
		SETMAINLABEL, SETPREFERENCE, STOREAPPPERSPECTIVE, TESTGUI, TESTRUNAPPLICATION,
		TESTUTIL, TIMEREVENT, TOOLBAR, UPDATEDESKTOPMENU, VIEWSCROLL, VIEWSHOWN,
		WIDGETCHANGE, WIDGETDATA, WIDGETDISPLAYTABLECHANGE, WIDGETFOCUS, WIDGETKEY,
		WIDGETMOUSE, WIDGETTABBEDPANECHANGE, WIDGETTABLECHANGE, WIDGETTREECHANGE,
		WINDOWEDITORDRAGDROP, WINDOWEDITORSCALE, WINDOWEDITORSCALEFITTOSPACE,
		WINDOWEDITORSELECT, WINDOWEDITORUPDATESCALE, WINDOWPARTGRIDCHANGE,
		WINDOWPARTGRIDSELECT, WINDOWSIZE,
		XDATA, XDOCGEN, XPLAYER, XREFRESHSECTIONMENU, XREFRESHTOOLBARMENU, XREFRESHWIDGETMENU,
		XRENDERPINGCHECK, XSELECT, XSHOWHIDE, XTCDATA
	}
		
	/**
	 * Set only from the XML commandID attribute or by setCommandId, so a manually built command
	 * keeps 0 until it is given one.
	 */
	private int commandId;
	private CommandType commandType;
	private int attachmentCount = 0;
	/**
	 * A LinkedHashMap keeps insertion order, so getParameterNames and toString list parameters in
	 * the order they were set or parsed. Setting an existing key again replaces its value.
	 */
	private final HashMap<String, String[]> parameters = new LinkedHashMap<String, String[]>();
	/**
	 * Both flags default to false and stay false unless the XML attribute is present and reads
	 * "true".
	 */
	private boolean blocking, waiting;
    private String source;
	/**
	 * Set from the XML channel attribute. Because that attribute holds a single string, parsing
	 * can set at most one of these; the setters can set both.
	 */
	private boolean rendererChannel,dbNonBlockingChannel;
	
	/** Constructor for parsing an xml-based command */
	public CommandInput(String xmlCommand) {
	    // Keeping the raw text lets toString return exactly what was received.
	    source = xmlCommand;
		parseXml(xmlCommand);
	}

	/** Constructor for constructing a manual command */
	public CommandInput(CommandType cmdType) {
		// Only the type is set; id, flags, attachment count and parameters keep their defaults
		// until set explicitly.
		commandType = cmdType;
	}
	
	/**
	 * Flattens rows into: row count, then each row length (-1 for a null row), then all row values
	 * in order. For example {{"a","b"}, null, {}} becomes ["3","2","-1","0","a","b"], which
	 * getStringMatrix turns back into the same shape.
	 */
	public void setParameter(String key, String[][] value) {
		List<String> params = new ArrayList<String>();
		params.add(Integer.toString(value.length));
		for (int i = 0; i < value.length; i++)
			params.add(Integer.toString(value[i] != null ? value[i].length : -1));
		for (int i = 0; i < value.length; i++)
			if (value[i] != null)
				for (int j = 0; j < value[i].length; j++)
					params.add(value[i][j]);
		parameters.put(key.toLowerCase(Locale.ENGLISH), params.toArray(new String[params.size()]));
	}
	
	/**
	 * The caller's array object itself is stored, so later changes to it by the caller are visible
	 * through the getters.
	 */
	public void setParameter(String key, String[] value) {
		parameters.put(key.toLowerCase(Locale.ENGLISH), value);
	}

	public void setParameter(String key, String value) {
		parameters.put(key.toLowerCase(Locale.ENGLISH), new String[] { value });
	}
	
	public void setParameter(String key, int value) {
		parameters.put(key.toLowerCase(Locale.ENGLISH), new String[] { Integer.toString(value) });
	}
	
	public void setParameter(String key, long value) {
		parameters.put(key.toLowerCase(Locale.ENGLISH), new String[] { Long.toString(value) });
	}
	
	public void setParameter(String key, int[] value) {
		parameters.put(key.toLowerCase(Locale.ENGLISH), FlStringUtil.valueOf(value));
	}
	
	public void setParameter(String key, double[] value) {
		parameters.put(key.toLowerCase(Locale.ENGLISH), FlStringUtil.valueOf(value));
	}
	
	public void setParameter(String key, boolean value) {
		parameters.put(key.toLowerCase(Locale.ENGLISH), new String[] { Boolean.toString(value) });
	}
	
	public void setParameter(String key, boolean[] value) {
		parameters.put(key.toLowerCase(Locale.ENGLISH), FlStringUtil.valueOf(value));
	}

	/**
	 * Uses the same layout as the String[][] overload, with each cell written as "true" or
	 * "false", so getBooleanMatrix can read it back.
	 */
	public void setParameter(String key, boolean[][] value) {
		List<String> params = new ArrayList<String>();
		params.add(Integer.toString(value.length));
		for (int i = 0; i < value.length; i++)
			params.add(Integer.toString(value[i] != null ? value[i].length : -1));
		for (int i = 0; i < value.length; i++)
			if (value[i] != null)
				for (int j = 0; j < value[i].length; j++)
					params.add(Boolean.toString(value[i][j]));
		parameters.put(key.toLowerCase(Locale.ENGLISH), params.toArray(new String[params.size()]));
	}

	/**
	 * Lets exceptions thrown by the parser and by the value checks below propagate without a
	 * throws clause.
	 */
	@SneakyThrows
	private void parseXml(String commandXml) {
		// The parsed elements become children of this synthetic node, so the check below can
		// require that the document has exactly one top-level element.
		CsXMLTreeNode r = new CsXMLTreeNode("xml-root", null);
		try (StringReader reader = new StringReader(commandXml)) {
			XmlParser.parse(reader, r);
		}
		
		// Get command
		XmlNode[] trees = r.getAllChildren();
		// Requires exactly one root element, of type "zentaria" in any letter case.
		if (trees.length != 1 || trees[0] == null || !"zentaria".equals(trees[0].getType().toLowerCase(Locale.ENGLISH)))
			throw new FlException("Failed_to_parse_command");
		XmlNode c = trees[0];

		// Set blocking
		String blockingStr = c.get("blocking");
		// Matching is case-insensitive, so "TRUE" also sets blocking; any other text leaves it
		// false.
		if (blockingStr != null)
			blocking = blockingStr.toLowerCase(Locale.ENGLISH).equals("true");
	
		// see if we're a renderer channel command
		String onChannel = c.get("channel");
		// Unlike blocking and waiting, the channel names must match exactly, including case.
		rendererChannel = "renderer".equals(onChannel);
        dbNonBlockingChannel = "dbnonblocking".equals(onChannel);
		
		// Set waiting
		String waitingStr = c.get("waiting");
		if (waitingStr != null)
			waiting = waitingStr.toLowerCase(Locale.ENGLISH).equals("true");

		// Set attachments
		String attachmentsStr = c.get("attachments");
		// A value that is not an integer makes Integer.parseInt throw a NumberFormatException,
		// which aborts parsing.
		if (attachmentsStr != null)
			attachmentCount = Integer.parseInt(attachmentsStr);
		
		// Set command id
		String commandIdStr = c.get("commandID");
		// The id is mandatory, and unlike the flags above it has no default.
		if (commandIdStr == null)
			throw new IllegalArgumentException("Missing command ID.");
		commandId = Integer.parseInt(commandIdStr);
		
		// Set command type
		String typeStr = c.get("type");
		// The type is upper-cased before lookup, so "openModel" resolves to OPENMODEL. A name that
		// does not match any constant makes valueOf throw an IllegalArgumentException.
		commandType = CommandType.valueOf(typeStr.toUpperCase(Locale.ENGLISH));
		
		// Set parameters
		XmlNode[] children = c.getAllChildren();
		// Each child element is one parameter, and each of its children is one value. A value
		// element with no children yields "". A value element with exactly one child that carries
		// exactly one value yields that value. Any other shape fails the whole command. A
		// parameter with three value elements therefore becomes a three-element array.
		for (XmlNode paramNode : children) {
			String key = paramNode.getType().toLowerCase(Locale.ENGLISH);
			XmlNode[] cs = paramNode.getAllChildren();
			String[] values = new String[cs.length];
			for (int j = 0; j < cs.length; j++) {
				XmlNode[] vs = cs[j].getAllChildren();
				String v;
				if (vs != null && vs.length == 0)
					v = "";
				else if (vs != null && vs.length == 1 && vs[0].getValues() != null && vs[0].getValues().length == 1)
					v = vs[0].getValues()[0];
				else
					throw new FlException("Failed_to_parse_command");
				values[j] = v;
			}
			// If two parameter elements share a name, ignoring case, the later one wins.
			setParameter(key, values);
		}
	}

	public int getCommandId() {
		return commandId;
	}

	/**
	* @param commandId The commandId to set.
	*/
	public void setCommandId(int commandId) {
		this.commandId = commandId;
	}

	public CommandType getCommandType() {
		return commandType;
	}

	public void setWaiting(boolean waiting) {
		this.waiting = waiting;
	}
	
	public boolean isWaiting() {
		return waiting;
	}

	public void setAttachmentCount(int attachmentCount) {
		this.attachmentCount = attachmentCount;
	}

	public int getAttachmentCount() {
		return attachmentCount;
	}
	
	public String[] getParameterNames() {
		return parameters.keySet().toArray(new String[0]);
	}

	/**
	 * Requires exactly one value. A parameter stored as an empty array or as two values is
	 * rejected, even though getStrings would accept it.
	 */
	public String getString(String name) {
		String key = name.toLowerCase(Locale.ENGLISH);
		if (!parameters.containsKey(key))
			throw new FlException("Parameter_X_not_given#" + key);
		String[] sv = parameters.get(key);
		if (sv == null || sv.length != 1)
			throw new FlException("Parameter_X_is_not_a_string#" + key);
		return sv[0];
	}
	
	public String[] getStrings(String name) {
		String key = name.toLowerCase(Locale.ENGLISH);
		if (!parameters.containsKey(key))
			throw new FlException("Parameter_X_not_given#" + key);
		String[] values = parameters.get(key);
		if (values == null)
			throw new FlException("Parameter_X_not_given#" + key);
		return values;
	}
	
	/**
	 * The reading index i starts just past the header of row lengths. A header of
	 * ["2","1","-1","x"] gives one row {"x"} and a null row, with i ending at 4, which equals the
	 * array length. Any leftover or missing values fail the final length check; a header that
	 * promises more values than exist runs past the end of the array.
	 */
	public String[][] getStringMatrix(String name) {
		String key = name.toLowerCase(Locale.ENGLISH);
		if (!parameters.containsKey(key))
			throw new FlException("Parameter_X_not_given#" + key);
		String[] values = parameters.get(key);
		if (values == null || values.length < 1)
			throw new FlException("Parameter_X_not_given#" + key);
		// Layout: row count, all row lengths, then all row values
		int dim1 = Integer.parseInt(values[0]);
		String[][] ret = new String[dim1][];
		int i = 1 + dim1;
		for (int i1 = 0; i1 < dim1; i1++) {
			int dim2 = Integer.parseInt(values[1 + i1]);
			// A negative length restores the null row that the setter encoded as -1.
			if (dim2 >= 0) {
				ret[i1] = new String[dim2];
				for (int i2 = 0; i2 < dim2; i2++)
					ret[i1][i2] = values[i++];
			}
		}
		if (i != values.length)
			throw new FlException("Inconsistent serialization");
		return ret;		
	}

	/**
	 * Throws a NumberFormatException if the single value is not a decimal number.
	 */
	public double getDouble(String name) {
		return Double.parseDouble(getString(name));
	}
	
	public double[] getDoubles(String name) {
		return StringArrayUtil.toDoubles(getStrings(name));
	}
	
	public double[][] getDoubleMatrix(String name) {
		String key = name.toLowerCase(Locale.ENGLISH);
		if (!parameters.containsKey(key))
			throw new FlException("Parameter_X_not_given#" + key);
		String[] values = parameters.get(key);
		if (values == null || values.length < 1)
			throw new FlException("Parameter_X_not_given#" + key);
		int dim1 = Integer.parseInt(values[0]);
		double[][] ret = new double[dim1][];
		int i = 1 + dim1;
		for (int i1 = 0; i1 < dim1; i1++) {
			int dim2 = Integer.parseInt(values[1 + i1]);
			if (dim2 >= 0) {
				ret[i1] = new double[dim2];
				for (int i2 = 0; i2 < dim2; i2++)
					ret[i1][i2] = Double.parseDouble(values[i++]);
			}
		}
		if (i != values.length)
			throw new FlException("Inconsistent serialization");
		return ret;
	}

	/**
	 * Unlike the matrix layout, lengths are interleaved with values. The layout is the plane
	 * count, then for each plane its row count, then for each row its length followed by its
	 * values. For example [[[1.0],[]]] reads as ["1","2","1","1.0","0"]. A negative row length
	 * leaves that row null.
	 */
	public double[][][] getDoubleCube(String name) {
		String key = name.toLowerCase(Locale.ENGLISH);
		if (!parameters.containsKey(key))
			throw new FlException("Parameter_X_not_given#" + key);
		String[] values = parameters.get(key);
		if (values == null || values.length < 1)
			throw new FlException("Parameter_X_not_given#" + key);
		int i = 0, dim1 = Integer.parseInt(values[i++]);
		double[][][] ret = new double[dim1][][];
		for (int i1 = 0; i1 < dim1; i1++) {
			int dim2 = Integer.parseInt(values[i++]);
			double[][] ret2 = new double[dim2][];
			ret[i1] = ret2;
			for (int i2 = 0; i2 < dim2; i2++) {
				int dim3 = Integer.parseInt(values[i++]);
				if (dim3 >= 0) {
					ret2[i2] = new double[dim3];
					for (int i3 = 0; i3 < dim3; i3++)
						ret2[i2][i3] = Double.parseDouble(values[i++]);
				}
			}
		}
		if (i != values.length)
			throw new FlException("Inconsistent serialization");
		return ret;
	}

	public boolean hasParameter(String name) {
		return parameters.containsKey(name.toLowerCase(Locale.ENGLISH));
	}

	/**
	 * Comparison ignores case, and any value other than "true" gives false rather than an error.
	 */
	public boolean getBoolean(String name) {
		return getString(name).toLowerCase(Locale.ENGLISH).equals("true");
	}

	/**
	 * Boolean.valueOf also ignores case and maps anything but "true", including null entries, to
	 * false.
	 */
	public boolean[] getBooleans(String name) {
		String[] bs = getStrings(name);
		boolean[] v = new boolean[bs.length];
		for (int i = 0; i < v.length; i++)
			v[i] = Boolean.valueOf(bs[i]);
		return v;
	}

	public boolean[][] getBooleanMatrix(String name) {
		String key = name.toLowerCase(Locale.ENGLISH);
		if (!parameters.containsKey(key))
			throw new FlException("Parameter_X_not_given#" + key);
		String[] values = parameters.get(key);
		if (values == null || values.length < 1)
			throw new FlException("Parameter_X_not_given#" + key);
		int dim1 = Integer.parseInt(values[0]);
		boolean[][] ret = new boolean[dim1][];
		int i = 1 + dim1;
		for (int i1 = 0; i1 < dim1; i1++) {
			int dim2 = Integer.parseInt(values[1 + i1]);
			if (dim2 >= 0) {
				ret[i1] = new boolean[dim2];
				for (int i2 = 0; i2 < dim2; i2++)
					ret[i1][i2] = Boolean.valueOf(values[i++]);
			}
		}
		if (i != values.length)
			throw new FlException("Inconsistent serialization");
		return ret;
	}

	public int getInt(String name) {
		return Integer.parseInt(getString(name));
	}

	public long getLong(String name) {
		return Long.parseLong(getString(name));
	}
	
	public int[] getInts(String name) {
		return StringArrayUtil.toInts(getStrings(name));
	}
	
	/**
	 * Reads the same layout as getStringMatrix, parsing each cell as an int.
	 */
	public int[][] getIntMatrix(String name) {
		String key = name.toLowerCase(Locale.ENGLISH);
		if (!parameters.containsKey(key))
			throw new FlException("Parameter_X_not_given#" + key);
		String[] values = parameters.get(key);
		if (values == null || values.length < 1)
			throw new FlException("Parameter_X_not_given#" + key);
		int dim1 = Integer.parseInt(values[0]);
		int[][] ret = new int[dim1][];
		int i = 1 + dim1;
		for (int i1 = 0; i1 < dim1; i1++) {
			int dim2 = Integer.parseInt(values[1 + i1]);
			if (dim2 >= 0) {
				ret[i1] = new int[dim2];
				for (int i2 = 0; i2 < dim2; i2++)
					ret[i1][i2] = Integer.parseInt(values[i++]);
			}
		}
		if (i != values.length)
			throw new FlException("Inconsistent serialization");
		return ret;		
	}

    public boolean isBlocking() {
		return blocking;
	}

	public void setBlocking(boolean blocking) {
		this.blocking = blocking;
	}
	
	public boolean isRendererChannel() {
		return rendererChannel;
	}

	public void setRendererChannel(boolean renderer) {
		this.rendererChannel = renderer;
	}

    public boolean isDbNonBlockingChannel() {
        return dbNonBlockingChannel;
    }

    public void setDbNonBlockingChannel(boolean b) {
        this.dbNonBlockingChannel = b;
    }
	
    /**
     * True when either channel flag is set, whether it came from parsing or from the setters.
     */
    public boolean isSpecialChannel(){
        return this.isDbNonBlockingChannel()||this.isRendererChannel();
    }

    @Override
    public String toString(){
        // Parsed commands echo their original XML. Manual ones list the type, then each key
        // followed by its values, one per line.
        if(source!=null) return source;
        StringBuilder b = new StringBuilder();
        b.append("CommandType: ").append(commandType).append("\n");
        for(Map.Entry<String, String[]> entry : parameters.entrySet()){
            b.append(entry.getKey()).append(":\n");
            // A key whose value is null is printed without any values.
            if(entry.getValue()==null) continue;
            for(String item : entry.getValue()){
                b.append(item).append("\n");    
            }
        }
        return b.toString();
    }
}
