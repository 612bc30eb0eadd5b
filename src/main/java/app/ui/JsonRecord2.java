package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord2 {
  public int code;
  public String description;
  public String detail;
  public String extra;
  public String json;
  public String message;
  public String name;
  public String source;
  public boolean success;
  public long timestamp;
  public String url;

  public String getMessage() {
    return this.message;
  }

  public String getName() {
    return this.name;
  }

  public JsonRecord2(String source, String json, String extra) throws JSONException {
    this.source = source;
    this.json = json;

    JSONObject root = new JSONObject(this.json);
    this.name = root.optString(DeviceUtils2.xorDecode(""));
    this.url = root.optString(DensityUtils.decode(""));
    this.description = root.optString(DeviceUtils2.xorDecode(""));
    this.timestamp = root.optLong(DensityUtils.decode(""));
    this.code = root.optInt(DeviceUtils2.xorDecode(""));
    this.message = root.optString(DensityUtils.decode(""));

    this.detail = root.optString(DeviceUtils2.xorDecode(""), root.optString(DensityUtils.decode("")));

    this.success = root.optBoolean(DeviceUtils2.xorDecode(""));
    this.extra = extra;
  }

  public String getDetail() {
    return this.detail;
  }

  public int getCode() {
    return this.code;
  }

  public String getExtra() {
    return this.extra;
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  public String getSource() {
    return this.source;
  }

  public String getJson() {
    return this.json;
  }

  public String getDescription() {
    return this.description;
  }

  public boolean isSuccess() {
    return this.success;
  }

  public String getUrl() {
    return this.url;
  }

  @Override
  public String toString() {
    return DeviceUtils2.xorDecode("") + this.source + DensityUtils.decode("") + this.json;
  }

  /**
   * Decodes an XOR-obfuscated string, walking from the end with alternating keys 0x5D and 0x18.
   */
  public static String decodeText(String encoded) {
    int len = encoded.length();
    char[] result = new char[len];
    int idx = len - 1;

    while (idx >= 0) {
      int b1 = encoded.charAt(idx);
      result[idx] = (char)(b1 ^ 0x5D);
      idx--;

      if (idx < 0) {
        break;
      }

      int b2 = encoded.charAt(idx);
      result[idx] = (char)(b2 ^ 0x18);
      idx--;
    }

    return new String(result);
  }
}
