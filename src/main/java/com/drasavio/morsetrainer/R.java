package com.drasavio.morsetrainer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int fade=0x7f050000;
        public static final int fade_values=0x7f050001;
    }
    public static final class attr {
        public static final int step=0x7f010001;
        public static final int min=0x7f010000;
        public static final int textcolor=0x7f010003;
        public static final int color=0x7f010002;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int blackbutton=0x7f020001;
        public static final int blackyellowbutton=0x7f020002;
        public static final int clearblack=0x7f020003;
        public static final int clearblackyellow=0x7f020004;
        public static final int clearbutton=0x7f020005;
        public static final int clearbuttondown=0x7f020006;
        public static final int clearbuttonroll=0x7f020007;
        public static final int greenbutton=0x7f020008;
        public static final int groups=0x7f020009;
        public static final int ic_menu_archive=0x7f02000a;
        public static final int ic_menu_close_clear_cancel=0x7f02000b;
        public static final int ic_menu_info_details=0x7f02000c;
        public static final int ic_menu_preferences=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int modebutton=0x7f02000f;
        public static final int modebuttondown=0x7f020010;
        public static final int modebuttonroll=0x7f020011;
        public static final int modesettings=0x7f020012;
        public static final int modesettingsbuttonroll=0x7f020013;
        public static final int modesettingsdown=0x7f020014;
        public static final int mybutton1=0x7f020015;
        public static final int mybuttonclear1=0x7f020016;
        public static final int output=0x7f020017;
        public static final int pause=0x7f020018;
        public static final int play=0x7f020019;
        public static final int play2=0x7f02001a;
        public static final int playrollover1=0x7f02001b;
        public static final int progress=0x7f02001c;
        public static final int progress1=0x7f02001d;
        public static final int redbutton=0x7f02001e;
        public static final int redbutton1=0x7f02001f;
        public static final int redbuttonclear=0x7f020020;
        public static final int repeatbuttonroll=0x7f020021;
        public static final int repeatsbutton=0x7f020022;
        public static final int repeatsbuttondown=0x7f020023;
        public static final int settingsback=0x7f020024;
        public static final int status=0x7f020025;
        public static final int stop2=0x7f020026;
        public static final int window1=0x7f020027;
        public static final int window2=0x7f020028;
        public static final int windowbottom=0x7f020029;
        public static final int windowbottom1=0x7f02002a;
    }
    public static final class id {
        public static final int Button01=0x7f080010;
        public static final int Button010=0x7f08001a;
        public static final int Button011=0x7f08001b;
        public static final int Button012=0x7f08001c;
        public static final int Button013=0x7f08001d;
        public static final int Button014=0x7f08001e;
        public static final int Button015=0x7f08001f;
        public static final int Button016=0x7f080020;
        public static final int Button017=0x7f080022;
        public static final int Button018=0x7f080023;
        public static final int Button019=0x7f080024;
        public static final int Button02=0x7f080011;
        public static final int Button020=0x7f080025;
        public static final int Button021=0x7f080026;
        public static final int Button022=0x7f080027;
        public static final int Button023=0x7f080028;
        public static final int Button024=0x7f080029;
        public static final int Button025=0x7f08002b;
        public static final int Button026=0x7f08002c;
        public static final int Button027=0x7f08002d;
        public static final int Button028=0x7f08002e;
        public static final int Button029=0x7f08002f;
        public static final int Button03=0x7f080012;
        public static final int Button030=0x7f080030;
        public static final int Button031=0x7f080031;
        public static final int Button032=0x7f080032;
        public static final int Button033=0x7f080034;
        public static final int Button034=0x7f080035;
        public static final int Button035=0x7f080036;
        public static final int Button036=0x7f080037;
        public static final int Button037=0x7f080038;
        public static final int Button038=0x7f080039;
        public static final int Button039=0x7f08003a;
        public static final int Button04=0x7f080013;
        public static final int Button040=0x7f08003b;
        public static final int Button043=0x7f080048;
        public static final int Button044=0x7f080049;
        public static final int Button045=0x7f08004a;
        public static final int Button046=0x7f08004c;
        public static final int Button05=0x7f080014;
        public static final int Button050=0x7f08003d;
        public static final int Button051=0x7f08003e;
        public static final int Button052=0x7f08003f;
        public static final int Button053=0x7f080040;
        public static final int Button054=0x7f080041;
        public static final int Button055=0x7f080042;
        public static final int Button056=0x7f080043;
        public static final int Button057=0x7f080044;
        public static final int Button06=0x7f080015;
        public static final int Button07=0x7f080016;
        public static final int Button08=0x7f080017;
        public static final int Button09=0x7f080019;
        public static final int EditText01=0x7f080007;
        public static final int LinearLayout01=0x7f080000;
        public static final int LinearLayout02=0x7f080057;
        public static final int ListView01=0x7f080005;
        public static final int ProgressBar01=0x7f080050;
        public static final int ScrollView01=0x7f08000c;
        public static final int TableLayout01=0x7f08000e;
        public static final int TableLayout02=0x7f080045;
        public static final int TableRow01=0x7f08000f;
        public static final int TableRow02=0x7f080018;
        public static final int TableRow03=0x7f080021;
        public static final int TableRow04=0x7f08002a;
        public static final int TableRow05=0x7f080033;
        public static final int TableRow06=0x7f08004b;
        public static final int TableRow07=0x7f08003c;
        public static final int TableRow08=0x7f080047;
        public static final int TextView01=0x7f080006;
        public static final int TextView02=0x7f080046;
        public static final int TextView03=0x7f08004f;
        public static final int TextView04=0x7f08004e;
        public static final int about=0x7f08005a;
        public static final int cancelButton=0x7f080009;
        public static final int charsetButton=0x7f080056;
        public static final int clearButton=0x7f080058;
        public static final int einstellungen=0x7f080059;
        public static final int exit=0x7f08005c;
        public static final int groupButton=0x7f080054;
        public static final int help1=0x7f08000d;
        public static final int linearLayout1=0x7f080004;
        public static final int linearLayout2=0x7f080002;
        public static final int linearLayout3=0x7f080051;
        public static final int linearLayout4=0x7f080052;
        public static final int linearLayout5=0x7f080055;
        public static final int linearLayout6=0x7f08004d;
        public static final int minusButton=0x7f08000a;
        public static final int modeButton=0x7f080053;
        public static final int okButton=0x7f080008;
        public static final int other=0x7f08005b;
        public static final int plusButton=0x7f08000b;
        public static final int textView1=0x7f080003;
        public static final int textView2=0x7f080001;
    }
    public static final class layout {
        public static final int browser=0x7f030000;
        public static final int dialoggroup1=0x7f030001;
        public static final int help=0x7f030002;
        public static final int keypad1=0x7f030003;
        public static final int main1=0x7f030004;
        public static final int text1=0x7f030005;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
        public static final int test=0x7f060002;
    }
    public static final class styleable {
        /** Attributes of the SeekBar preference.
         @see #SeekBarPreference_color
         @see #SeekBarPreference_min
         @see #SeekBarPreference_step
         @see #SeekBarPreference_textcolor
         */
        public static final int[] SeekBarPreference = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the <code>com.drasavio.morsetrainer.color</code>
          attribute's value can be found in the <code>SeekBarPreference</code> array.
        */
        public static final int SeekBarPreference_color = 2;
        /**
          <p>This symbol is the offset where the <code>com.drasavio.morsetrainer.min</code>
          attribute's value can be found in the <code>SeekBarPreference</code> array.
        */
        public static final int SeekBarPreference_min = 0;
        /**
          <p>This symbol is the offset where the <code>com.drasavio.morsetrainer.step</code>
          attribute's value can be found in the <code>SeekBarPreference</code> array.
        */
        public static final int SeekBarPreference_step = 1;
        /**
          <p>This symbol is the offset where the <code>com.drasavio.morsetrainer.textcolor</code>
          attribute's value can be found in the <code>SeekBarPreference</code> array.
        */
        public static final int SeekBarPreference_textcolor = 3;
    };
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int userpreferences=0x7f040001;
    }
}
