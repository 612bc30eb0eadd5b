package app.ui;

public class KeyHelperC {

   private int value = 0;
   private EventHandler handler = null;

   public int getValue() {
      return value;
   }

   public EventHandler getHandler() {
      return handler;
   }

   public KeyHelperC(int value, EventHandler handler) {
      this.value = value;
      this.handler = handler;
   }

   // XORs characters from the end, alternating between two keys
   public static String decodeString(String value) {
      int length = value.length();
      char[] chars = new char[length];
      for(int i=length-1;i>=0;--i) {
         chars[i] = (char)(value.charAt(i) ^ 0x56);
         if(--i>=0) chars[i] = (char)(value.charAt(i) ^ 0x4D);
         else break;
      }
      return new String(chars);
   }

   public static String decode(String s) { return decodeString(s); }
}
