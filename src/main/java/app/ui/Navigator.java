/*
 * Holds navigation and display state for a screen: two views, timing values, title texts, flags,
 * and a set of counters such as step, rank, selection, depth and page count. Most numeric updates
 * pass through guarded methods that reject values outside a fixed range, store the value, and then
 * report a derived code to the inherited setMode, so each update yields its own code. The static
 * describeMode turns such a code into text, using one of two decoders per code and passing unknown
 * codes to the base class. Only the progress accessors synchronize on the instance.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.config.ConfigSlot;

public class Navigator extends ModeAwareTimer {

    /**
     * Named integer codes used by describeMode's case labels and by several setters; some names
     * hold the same value (CODE_1192 and CODE_1192_2 are both 1192, and CODE_0, CODE_0_2 and
     * CODE_0_3 are all 0), so only one name per value can appear as a case label in one switch.
     */
    public static final int CODE_1156 = 1156;
    public static final int CODE_1041 = 1041;
    public static final int CODE_6 = 6;
    public static final int CODE_1091 = 1091;
    public static final int CODE_1106 = 1106;
    public static final int CODE_1194 = 1194;
    public static final int CODE_5 = 5;
    public static final int CODE_1173 = 1173;
    public static final int CODE_1042 = 1042;
    public static final int CODE_1036 = 1036;
    public static final int CODE_1219 = 1219;
    public static final int CODE_1114 = 1114;
    public static final int CODE_1032 = 1032;
    public static final int CODE_1095 = 1095;
    public static final int CODE_1155 = 1155;
    public static final int CODE_1059= 1059;
    public static final int CODE_1028 = 1028;
    public static final int CODE_1 = 1;
    public static final int CODE_0 = 0;
    public static final int CODE_10 = 10;
    public static final int CODE_1110 = 1110;
    public static final int CODE_1192_2 = 1192;
    public static final int CODE_1056 = 1056;
    public static final int CODE_1043 = 1043;
    public static final int CODE_1187 = 1187;
    public static final int CODE_1152 = 1152;
    public static final int CODE_1037 = 1037;
    public static final int CODE_1188 = 1188;
    public static final int CODE_1040 = 1040;
    public static final int CODE_1170 = 1170;
    public static final int CODE_1192 = 1192;
    public static final int CODE_8 = 8;
    public static final int CODE_2 = 2;
    public static final int CODE_0_2 = 0;
    public static final int CODE_1157 = 1157;
    public static final int CODE_3 = 3;
    public static final int CODE_1076 = 1076;
    public static final int CODE_4 = 4;
    public static final int CODE_7 = 7;
    public static final int CODE_1027 = 1027;
    public static final int CODE_1057 = 1057;
    public static final int CODE_1045 = 1045;
    public static final int CODE_1122 = 1122;
    public static final int CODE_1232 = 1232;
    public static final int CODE_1_2 = 1;
    public static final int CODE_0_3 = 0;
    public static final int CODE_1093 = 1093;
    public static final int CODE_1090 = 1090;
    public static final int CODE_1109 = 1109;
    public static final int CODE_7_2 = 7;
    public static final int CODE_1096 = 1096;
    public static final int CODE_6_2 = 6;
    public static final int CODE_2_2 = 2;
    public static final int CODE_1111 = 1111;
    public static final int CODE_1159 = 1159;
    public static final int CODE_1158 = 1158;
    public static final int CODE_1094 = 1094;
    public static final int CODE_1185 = 1185;
    public static final int CODE_1035 = 1035;
    public static final int CODE_1123 = 1123;
    public static final int CODE_1153 = 1153;
    public static final int CODE_1113 = 1113;
    public static final int CODE_1025 = 1025;
    public static final int CODE_250 = 250;
    public static final int CODE_1189 = 1189;
    public static final int CODE_6_3 = 6;
    public static final int CODE_1105 = 1105;
    public static final int CODE_1174 = 1174;
    public static final int CODE_1168 = 1168;
    public static final int CODE_1184 = 1184;
    public static final int CODE_1191 = 1191;
    public static final int CODE_1077 = 1077;
    public static final int CODE_1089 = 1089;
    public static final int CODE_3_2 = 3;
    public static final int CODE_1073 = 1073;
    public static final int CODE_1074 = 1074;
    public static final int CODE_1092 = 1092;
    public static final int CODE_1172 = 1172;
    public static final int CODE_1138 = 1138;
    public static final int CODE_1152_2 = 1152;
    public static final int CODE_1108 = 1108;
    public static final int CODE_1058 = 1058;
    public static final int CODE_3_3 = 3;
    public static final int CODE_1168_2 = 1168;
    public static final int CODE_1038 = 1038;
    public static final int CODE_1034 = 1034;
    public static final int CODE_8_2 = 8;
    public static final int CODE_1030 = 1030;
    public static final int CODE_1033 = 1033;
    public static final int CODE_1060 = 1060;
    public static final int CODE_1154 = 1154;
    public static final int CODE_1072 = 1072;
    public static final int CODE_5_2 = 5;
    public static final int CODE_1029 = 1029;
    public static final int CODE_1104 = 1104;
    public static final int CODE_1031 = 1031;
    public static final int CODE_1169 = 1169;
    public static final int CODE_4_2 = 4;
    public static final int CODE_1216_2 = 1216;
    public static final int CODE_1193 = 1193;
    public static final int CODE_1216 = 1216;
    public static final int CODE_1171 = 1171;
    public static final int CODE_1136 = 1136;
    public static final int CODE_1120 = 1120;
    public static final int CODE_1190 = 1190;
    public static final int CODE_1044 = 1044;
    public static final int CODE_1200 = 1200;
    public static final int CODE_1217 = 1217;
    public static final int CODE_2_3 = 2;
    public static final int CODE_1075 = 1075;
    public static final int CODE_1_3 = 1;
    public static final int CODE_1112 = 1112;
    public static final int CODE_1121 = 1121;
    public static final int CODE_4_3 = 4;
    public static final int CODE_1233 = 1233;
    public static final int CODE_1026 = 1026;
    public static final int CODE_1039 = 1039;
    public static final int CODE_1186 = 1186;
    public static final int CODE_1107 = 1107;
    public static final int CODE_1137 = 1137;
    public static final int CODE_5_3 = 5;
    public static final int CODE_1061 = 1061;
    public static final int CODE_1218 = 1218;
    public static final int CODE_1088 = 1088;

    /**
     * Plain state fields; none of them are validated on their own, and the range rules live only
     * in the update methods that wrap their setters.
     */
    private int step=0;
    private long startTime=0;
    private View primaryView= null;
    private View secondaryView = null;
    private long elapsedTime = 0;
    private boolean active=false;
    private boolean fullscreen = false;
    private boolean locked=false;
    /**
     * Kept apart from the code sent to setMode: configure stores its mode argument here, while the
     * code it reports is always 1029.
     */
    private int mode3=1;
    private String title = "";
    private String subtitle = "";
    private String footer = "";
    private String label = "";
    private boolean visible = false;
    private int rank = 0;
    private int index =  0;
    /**
     * Starts at -1, which lies outside the range the guarded update methods accept, so -1 means no
     * guarded update has been made yet; the plain setters can still store -1 or any other value.
     */
    private int selected=-1;
    private int pendingCode=-1;
    private int lastIndex = -1;
    private int offset=0;
    private int level=0;
    private int pageCount = 0;
    private int depth=0;
    private int progress=0;
    
    /**
     * Stores the title only and reports no code, unlike the guarded update methods further down.
     */
    public void setTitle(String title){
        this.title = title;
    }
    
    /**
     * Sets the views, timing values, flags and texts in one call, then reports code 1029 however
     * the arguments are set. The index, rank, selection, depth and other counters keep their
     * current values.
     */
    public void configure(
    	int mode, 
    	long startTime, 
    	long elapsedTime, 
    	View leftView, 
    	View rightView, 
    	boolean active, 
    	boolean fullscreen, 
    	boolean locked, 
    	String title, 
    	String subtitle, 
    	String footer, 
    	String label, 
    	boolean visible) {
        this.mode3 = mode;
        this.startTime = startTime;
        // The argument named leftView becomes the primary view and rightView becomes the secondary
        // view.
        this.primaryView = leftView;
        // Elapsed time and visibility go through their setters, while the other fields are
        // assigned directly.
        this.setElapsedTime( elapsedTime);
        this.secondaryView = rightView;
        this.active = active;
        this.locked = locked;
        this.fullscreen = fullscreen;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.label = label;
        this.setVisible(visible);
        this.setMode(1029);
    }
    
    
    public void setVisible(boolean visible){
        this.visible = visible;
    }
    
    public boolean getFullscreen(){
        return this.fullscreen;
    }
    
    
    /**
     * These two accessors synchronize on the instance, so a reader on one thread sees a progress
     * value written by another; the other getters and setters take no lock.
     */
    public synchronized int getProgress(){
        return this.progress;
    }
    
    public String getLabel(){
        return this.label;
    }
    
    public  View getPrimaryView(){
        return this.primaryView;
    }
    
    /**
     * Private, so outside code can change step only through advanceStep, which enforces the range
     * and reports a code.
     */
    private  void setStep(int step){
        this.step = step;
    }

	public boolean getLocked() {
		return locked;
	}
    
    /**
     * Accepts steps 1 to 5 and reports 1040 plus the step, so the codes run from 1041 to 1045; for
     * example, advanceStep(3) stores 3 and reports 1043. Values of zero, below zero or above 5
     * return early, with neither the step nor the mode changed.
     */
    public void advanceStep(int step){
    	if(step>5 || step <= 0) {return;}
        this.setStep( step);
        this.setMode(1040+ step);
    }
    
    public synchronized void setProgress(int progress){
        this.progress = progress;
    }
    
    public long getElapsedTime(){
        return this.elapsedTime;
    }
    
    /**
     * Accepts ranks 1 to 10 and reports 1104 plus the rank, which gives codes 1105 to 1114;
     * updateRank(10) reports 1114. Anything else is ignored.
     */
    public void updateRank(int rank){
		if(rank>10 || rank <= 0) {return;}
		this.setRank( rank);
		this.setMode(1104+ rank);
    }
    
    public String getFooter(){
        return this.footer;
    }
    
    public  void  setSecondaryView(View view){
        this.secondaryView = view;
    }
    
    public boolean getVisible(){
        return this.visible;
    }
    
    public boolean getActive(){
        return this.active;
    }
    
    public  View getSecondaryView(){
        return this.secondaryView;
    }
    
    /**
     * Public and unguarded: a rank set here skips both the 1 to 10 check and the code that
     * updateRank reports.
     */
    public  void setRank(int rank){
        this.rank = rank;
    }
    
    public  void setElapsedTime(long elapsedTime){
        this.elapsedTime = elapsedTime;
    }
    
    public  void setPrimaryView(View view){
        this.primaryView = view;
    }
    
    public int getStep(){
        return  this.step;
    }
    
    public int getRank(){
        return this.rank;
    }
    
    public String getTitle(){
        return this.title;
    }
    
    public String getSubtitle(){
        return this.subtitle;
    }
    
    public long getStartTime(){
        return this.startTime;
    }
    
    /**
     * Stores any position, -1 included, without a range check or a code; selectItem is the guarded
     * path.
     */
    public void setSelected(int position){
        this.selected = position;
    }
    
    /**
     * Stores the level as given, with no range check, and always reports 1137 whatever the value.
     */
    public void setLevel(int levelGained){
        this.level = levelGained;
        this.setMode(1137);
    }
    
    /**
     * Accepts 0 to 7 and reports 1152 plus the value, giving 1152 to 1159; for example,
     * selectItem(0) reports 1152 and selectItem(8) is ignored. The upper bound is exclusive here,
     * while advanceStep and updateRank use an inclusive one.
     */
    public void selectItem(int build) {
		if(build>=8 || build <0) {return;}
        this.setSelected(build);
        this.setMode( 1152+build);
    }
    
    public int getIndex(){
        return this.index;
    }
    
    /**
     * Any offset is stored, and the fixed code 1136 is always reported.
     */
    public void  setOffset(int offset){
		this.offset = offset;
		this.setMode(CODE_1136);
    } 
   
    public int getSelected(){
        return this.selected;
    }
    
    public int getLevel(){
        return this.level;
    } 
    
    /**
     * Stores any page count and always reports code 1232, which has no case in describeMode and so
     * falls through to the base class description.
     */
    public  void setPageCount(int numPages){
        this.pageCount = numPages;
        this.setMode(CODE_1232);
    }
    
    /**
     * Unguarded setter used by updatePendingCode; calling it directly stores any value and reports
     * no code.
     */
    public  void setPendingCode(int pendingCode){
        this.pendingCode = pendingCode;
    }
 
    /**
     * Has no range check, so the reported code is 1192 plus whatever depth is given: depth 0 gives
     * 1192 and depth 2 gives 1194. Depth 3 gives 1195, and a negative depth gives a code below
     * 1192; neither has a case in describeMode, so both fall through to the base class.
     */
    public  void setDepth(int depth){
        this.depth = depth;
        this.setMode(1192 + depth);
    }
    
    /**
     * Accepts 0 to 6 and reports the value plus 1168, giving 1168 to 1174; updateLastIndex(6)
     * reports 1174, and 7 or more returns early without changing anything.
     */
    public  void updateLastIndex(int index){
       	if(index>=7 || index <0) {return;}
        this.setLastIndex(index);
        this.setMode(index+1168);
    }
    
    public int getPageCount(){
        return this.pageCount;
    }

    public int getMode3() {
    	return this.mode3;
    }
    
    // Codes not handled here fall back to the base class description.
    public static String describeMode(int mode) {
        // Each listed code returns the result of one of two decoders, LogStrings.xorDecode or
        // ConfigSlot.decode, and the two mostly alternate from one code to the next. Some codes
        // that this class reports have no case here: 1216 to 1219 from updatePendingCode, 1232
        // from setPageCount, and depth codes above 1194. Code 1040 has a case, but none of the
        // update methods in this class produces it, since advanceStep starts at 1041.
        switch (mode) {
            case CODE_1025:
                return LogStrings.xorDecode("");
            case CODE_1026:
                return ConfigSlot.decode("");
            case CODE_1027:
                return LogStrings.xorDecode("");
            case CODE_1028:
                return ConfigSlot.decode("");
            case CODE_1029:
                return LogStrings.xorDecode("");
            case CODE_1030:
                return ConfigSlot.decode("");
            case CODE_1031:
                return LogStrings.xorDecode("");
            case CODE_1032:
                return ConfigSlot.decode("");
            case CODE_1033:
                return LogStrings.xorDecode("");
            case CODE_1034:
                return ConfigSlot.decode("");
            case CODE_1035:
                return LogStrings.xorDecode("");
            case CODE_1036:
                return ConfigSlot.decode("");
            case CODE_1037:
                return LogStrings.xorDecode("");
            case CODE_1038:
                return ConfigSlot.decode("");
            case CODE_1039:
                return LogStrings.xorDecode("");
            // Two codes in a row use the same decoder here, as they also do at 1184, at 1191 to
            // 1192 and at 1193 to 1194, so the decoder cannot be worked out from whether the code
            // is odd or even.
            case CODE_1040:
                return LogStrings.xorDecode("");
            case CODE_1041:
                return ConfigSlot.decode("");
            case CODE_1042:
                return LogStrings.xorDecode("");
            case CODE_1043:
                return ConfigSlot.decode("");
            case CODE_1044:
                return LogStrings.xorDecode("");
            case CODE_1045:
                return ConfigSlot.decode("");
            case CODE_1056:
                return LogStrings.xorDecode("");
            case CODE_1057:
                return ConfigSlot.decode("");
            case CODE_1058:
                return LogStrings.xorDecode("");
            case CODE_1059:
                return ConfigSlot.decode("");
            case CODE_1060:
                return LogStrings.xorDecode("");
            case CODE_1061:
                return ConfigSlot.decode("");
            case CODE_1072:
                return LogStrings.xorDecode("");
            case CODE_1073:
                return ConfigSlot.decode("");
            case CODE_1074:
                return LogStrings.xorDecode("");
            case CODE_1075:
                return ConfigSlot.decode("");
            case CODE_1076:
                return LogStrings.xorDecode("");
            case CODE_1077:
                return ConfigSlot.decode("");
            case CODE_1088:
                return LogStrings.xorDecode("");
            case CODE_1089:
                return ConfigSlot.decode("");
            case CODE_1090:
                return LogStrings.xorDecode("");
            case CODE_1091:
                return ConfigSlot.decode("");
            case CODE_1092:
                return LogStrings.xorDecode("");
            case CODE_1093:
                return ConfigSlot.decode("");
            case CODE_1094:
                return LogStrings.xorDecode("");
            case CODE_1095:
                return ConfigSlot.decode("");
            case CODE_1096:
                return LogStrings.xorDecode("");
            case CODE_1104:
                return ConfigSlot.decode("");
            case CODE_1105:
                return LogStrings.xorDecode("");
            case CODE_1106:
                return ConfigSlot.decode("");
            case CODE_1107:
                return LogStrings.xorDecode("");
            case CODE_1108:
                return ConfigSlot.decode("");
            case CODE_1109:
                return LogStrings.xorDecode("");
            case CODE_1110:
                return ConfigSlot.decode("");
            case CODE_1111:
                return LogStrings.xorDecode("");
            case CODE_1112:
                return ConfigSlot.decode("");
            case CODE_1113:
                return LogStrings.xorDecode("");
            case CODE_1114:
                return ConfigSlot.decode("");
            case CODE_1120:
                return LogStrings.xorDecode("");
            case CODE_1121:
                return ConfigSlot.decode("");
            case CODE_1122:
                return LogStrings.xorDecode("");
            case CODE_1123:
                return ConfigSlot.decode("");
            case CODE_1136:
                return LogStrings.xorDecode("");
            case CODE_1137:
                return ConfigSlot.decode("");
            case CODE_1138:
                return LogStrings.xorDecode("");
            case CODE_1152:
                return ConfigSlot.decode("");
            case CODE_1153:
                return LogStrings.xorDecode("");
            case CODE_1154:
                return ConfigSlot.decode("");
            case CODE_1155:
                return LogStrings.xorDecode("");
            case CODE_1156:
                return ConfigSlot.decode("");
            case CODE_1157:
                return LogStrings.xorDecode("");
            case CODE_1158:
                return ConfigSlot.decode("");
            case CODE_1159:
                return LogStrings.xorDecode("");
            case CODE_1168:
                return ConfigSlot.decode("");
            case CODE_1169:
                return LogStrings.xorDecode("");
            case CODE_1170:
                return ConfigSlot.decode("");
            case CODE_1171:
                return LogStrings.xorDecode("");
            case CODE_1172:
                return ConfigSlot.decode("");
            case CODE_1173:
                return LogStrings.xorDecode("");
            case CODE_1174:
                return ConfigSlot.decode("");
            case CODE_1184:
                return ConfigSlot.decode("");
            case CODE_1185:
                return LogStrings.xorDecode("");
            case CODE_1186:
                return ConfigSlot.decode("");
            case CODE_1187:
                return LogStrings.xorDecode("");
            case CODE_1188:
                return ConfigSlot.decode("");
            case CODE_1189:
                return LogStrings.xorDecode("");
            case CODE_1190:
                return ConfigSlot.decode("");
            case CODE_1191:
                return LogStrings.xorDecode("");
            // CODE_1192_2 has the same value and could not also appear as a label in this switch.
            case CODE_1192:
                return LogStrings.xorDecode("");
            case CODE_1193:
                return ConfigSlot.decode("");
            case CODE_1194:
                return ConfigSlot.decode("");
            case CODE_1200:
                return LogStrings.xorDecode("");
            // Codes with no case here, including those from updatePendingCode and setPageCount,
            // are passed on to the base class.
            default:
                return ModeAwareTimer.describeMode(mode);
        }
    }
    
    /**
     * Accepts 1 to 3 and reports the value plus 1120, giving 1121 to 1123. Code 1120 itself has a
     * case in describeMode, but this method never produces it, since 0 is rejected.
     */
    public void updateIndex(int index){
	  if(index> 3 || index <=0) {return;}
      this.setIndex(index);
      this.setMode(index+1120);
    }
    
    public  int getOffset(){
        return this.offset;
    }
   
    public int getDepth(){
        return this.depth;
    }
    
    /**
     * Unguarded setter used by updateIndex; calling it directly reports no code.
     */
    public  void setIndex(int index){
        this.index = index;
    }
    
    public  void setLastIndex(int lastIndex){
        this.lastIndex = lastIndex;
    }
    
    public  int getPendingCode(){
        return this.pendingCode;
    }
    
    /**
     * Changes only the stored mode3 value and does not call setMode.
     */
    public void setMode3(int i) {
    	mode3 = i;
    }
    
    public  int getLastIndex(){
        return this.lastIndex;
    }
    
    /**
     * Accepts 0 to 3, stores the value as the pending code and reports 1216 plus it; for example,
     * updatePendingCode(2) reports 1218. Values outside that range leave the earlier pending code
     * in place, which is -1 until a valid update is made.
     */
    public  void  updatePendingCode(int index){
    	if(index>=4 || index <0) {return;}
        this.setPendingCode(index);
        this.setMode( index+1216);
}
        
}
