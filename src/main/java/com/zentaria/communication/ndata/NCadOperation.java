package com.zentaria.communication.ndata;

/**
 * Base class for CAD operations.
 * 
 */
public abstract class NCadOperation extends NData {
   
}
