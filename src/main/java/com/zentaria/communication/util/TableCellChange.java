/*
 * Carries new values for a table cell, plus changedAttributes, a bit mask telling which of them
 * changed. Each Attribute constant owns one power-of-two bit: markChanged ORs that bit into the
 * mask, and matches tests a mask for it.
 */
package com.zentaria.communication.util;

import com.zentaria.communication.ndata.NColor;

/**
 * A flag object indicating what attributes and values of a table cell have changed.
 */
public final class TableCellChange
{

   public static final int NOT_SET = -2;

   public int changedAttributes;
   public String value;
   public boolean editable;
   public NColor foreground;
   public String tooltip;
   public String [] choices;
   public String [] choiceLabels;
   public int fontStyle;
   public String status;

   public enum Attribute
   {
      VALUE(1),
      EDITABLE(2),
      FOREGROUND(4),
      TOOLTIP(8),
      CHOICES(16),
      FONTSTYLE(32),
      STATUS(64);
      
      private final int code;
      
      private Attribute(int code)
      {
         this.code = code;
      }
      
      public boolean matches(int mask)
      {
         // Example: mask 5 is VALUE|FOREGROUND, so FOREGROUND.matches(5) is true and
         // EDITABLE.matches(5) is false.
         return (this.code&mask) != 0;
      }
      
      public int getCode()
      {
         return this.code;
      }
   }

   public void markChanged(Attribute attribute)
   {
      // OR-ing leaves other bits untouched, so marking the same attribute twice has no extra
      // effect.
      this.changedAttributes|=attribute.getCode();
   }
}
