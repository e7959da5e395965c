// Stand-in for the outside utility library: marks a data object that carries a binary attachment.
package com.zentaria.util.f;

public interface c {
}
