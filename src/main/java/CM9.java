/*
 * A fuel-economy calculator MIDlet. A four-entry menu leads to an imperial input form, an SI input
 * form, an about screen, or exit. Every screen, item and command is built by a private get_ method
 * on first use and then cached in a field. commandAction, the single listener for all screens,
 * picks its action by comparing the current screen and command against those cached objects. On
 * Get It, three typed values are parsed, converted between miles/US gallons and kilometres/litres,
 * and the results are written into a results form that offers New or Exit.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Registered as the CommandListener of every form and of the menu, so all user commands on all
 * screens arrive at commandAction here.
 */
public class CM9 extends MIDlet implements CommandListener {

    
    /**
     * Each field stays null until its get_ method first builds it, then keeps that one instance
     * for the MIDlet's life; commandAction depends on this by testing the incoming displayable and
     * command against these fields by reference.
     */
    Command okCommand1;
    Command okCommand2;
    Form about;
    Spacer spacer1;
    StringItem stringItem1;
    Font font1;
    List list1;
    Form imp;
    Form si;
    TextField textField1;
    TextField textField2;
    TextField textField3;
    Command okCommand3;
    Command okCommand4;
    Form impr;
    StringItem stringItem2;
    Spacer spacer2;
    TextField textField4;
    TextField textField5;
    Font font2;
    Spacer spacer3;
    TextField textField6;
    Form sir;
    StringItem stringItem3;
    Spacer spacer4;
    TextField textField7;
    TextField textField8;
    TextField textField9;
    Command okCommand5;
    Command okCommand6;
    TextField textField10;
    TextField textField11;
    Spacer spacer5;
    TextField textField12;
    Image image1;
    Image image2;
    Command okCommand7;
    Command okCommand8;
    Command okCommand9;
    Command okCommand10;
    Command okCommand11;
    
    
    /**
     * Runs at launch and again on resume from pause; because list1 is cached, each call shows the
     * same menu object, so resuming always lands on the main menu whatever screen was showing
     * before.
     */
    public void startApp() {
        initialize();
    }
    
    private void initialize() {
    	Display.getDisplay(this).setCurrent(get_list1());
    }
    
    /**
     * Nothing is released on pause, so every built form keeps its typed values in memory.
     */
    public void pauseApp() { }
    
    public void destroyApp(boolean unconditional) { }
    
    /**
     * The outer branch identifies the screen and the inner branch the command, both by reference;
     * a command that its screen does not own matches nothing and is ignored.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == about) {
            if (command == okCommand11) {
            	Display.getDisplay(this).setCurrent(get_list1());
            }
        } else if (displayable == imp) {
            if (command == okCommand3) {
                	double m=Double.parseDouble(textField1.getString());
            		double c=Double.parseDouble(textField2.getString());
            		double g=Double.parseDouble(textField3.getString());
                	// Building the result form here also creates textField4 to textField6, which
                	// the setString calls below need. It is made current only after parsing, so a
                	// parse that throws leaves the input form shown.
                	Display.getDisplay(this).setCurrent(get_impr());
            		// Example: 300 miles, cost 3 per gallon and 10 gallons give mpg 30, km 482.7,
            		// litres 37.85, kmpl about 12.753, and cost per mile (3*10)/300 = 0.1.
            		double mpg=m/g;
            		// 1.609 km per mile, 3.785 litres per US gallon
            		double km=m*1.609;
            		double l=g*3.785;
            		double kmpl=km/l;
            		// Total spent c*g divided by miles; zero miles or zero gallons make these
            		// double divisions yield Infinity or NaN instead of throwing, and that text is
            		// what the fields then show.
            		double cpm=(c*g)/m;
            		// Narrowing to float before string concatenation prints fewer digits than the
            		// double would, for example 30.0 for the mpg above.
            		textField4.setString(""+(float)mpg);
            		textField5.setString(""+(float)kmpl);
            		textField6.setString(""+(float)cpm);
            } else if (command == okCommand4) {
            	Display.getDisplay(this).setCurrent(get_list1());
            }
        } else if (displayable == impr) {
            // The input form is cached, so New returns to it with the previous entries still
            // filled in.
            if (command == okCommand7) {
            	Display.getDisplay(this).setCurrent(get_imp());
            } else if (command == okCommand8) {
            	// Clears the display and calls destroyApp directly, since notifyDestroyed does not
            	// call it, then notifyDestroyed tells the application manager the MIDlet has
            	// ended.
            	Display.getDisplay(this).setCurrent(null);
            	destroyApp(true);
            	notifyDestroyed();
            }
        } else if (displayable == list1) {
            // An IMPLICIT list fires List.SELECT_COMMAND when an entry is chosen; the case numbers
            // follow the label order in get_list1, so reordering that array means renumbering
            // these cases.
            if (command == List.SELECT_COMMAND) {
            	switch (get_list1().getSelectedIndex()) {
            case 0:
            	Display.getDisplay(this).setCurrent(get_imp());
            	break;
            case 1:
            	Display.getDisplay(this).setCurrent(get_si());
            	break;
            case 2:
            	Display.getDisplay(this).setCurrent(get_about());
            	break;
            case 3:
            	// Same three-step exit as on the results screens.
            	Display.getDisplay(this).setCurrent(null);
            	destroyApp(true);
            	notifyDestroyed();
            	break;	
            }
            	
            }
        } else if (displayable == si) {
            if (command == okCommand5) {
            	Display.getDisplay(this).setCurrent(get_list1());
            } else if (command == okCommand6) {
                	double km=Double.parseDouble(textField7.getString());
            		double c=Double.parseDouble(textField8.getString());
            		double l=Double.parseDouble(textField9.getString());
                	// Building the result form here also creates textField10 to textField12, which
                	// the setString calls below need. It is made current only after parsing, so a
                	// parse that throws leaves the input form shown.
                	Display.getDisplay(this).setCurrent(get_sir());
            		// Example: 500 km, cost 1.5 per litre and 40 litres give kmpl 12.5, miles
            		// about 310.75, gallons about 10.568, mpg about 29.40, and cost per km
            		// (1.5*40)/500 = 0.12.
            		double kmpl=km/l;
            		// 1.609 km per mile, 3.785 litres per US gallon
            		double m=km/1.609;
            		double g=l/3.785;
            		double mpg=m/g;
            		// Zero kilometres or litres give Infinity or NaN here, as in the imperial
            		// branch.
            		double cpkm=(c*l)/km;
            		textField10.setString(""+(float)mpg);
            		textField11.setString(""+(float)kmpl);
            		textField12.setString(""+(float)cpkm);
            } 
        } else if (displayable == sir) {
            // Labelled New but typed OK, unlike the BACK-typed New on the imperial results;
            // matching is by object, so the type only affects where the device places the command.
            if (command == okCommand10) {
            	Display.getDisplay(this).setCurrent(get_si());
            } else if (command == okCommand9) {
            	Display.getDisplay(this).setCurrent(null);
            	destroyApp(true);
            	notifyDestroyed();
            }
        } 
    }
    
    private Command get_okCommand1() {
        if (okCommand1 == null) {
            okCommand1 = new Command("Start", "Start", Command.OK, 1);
        }
        return okCommand1;
    }
    
    private Command get_okCommand2() {
        if (okCommand2 == null) {
            okCommand2 = new Command("Exit", "Exit", Command.OK, 1);
        }
        return okCommand2;
    }
    
    /**
     * The about screen holds a spacer and the description text, and its one command, Back, returns
     * to the menu.
     */
    private Form get_about() {
        if (about == null) {
            about = new Form("mTrack", new Item[] {
                get_spacer1(),
                    get_stringItem1() });
            about.addCommand(get_okCommand11());
            about.setCommandListener(this);
        }
        return about;
    }
    
    private Spacer get_spacer1() {
        if (spacer1 == null) {
            spacer1 = new Spacer(1000, 1);
        }
        return spacer1;
    }
    
    private StringItem get_stringItem1() {
        if (stringItem1 == null) {
            stringItem1 = new StringItem("\n",
                "With mTrack you can calculate your car's fuel efficiency, cost per mile, cost per kilometer etc .\n\n\n\n\n\n\n\n\n\nCreated by Alex Sample.You can give your feedback and suggestions at <feedback@mtrack.example>\n ");
            // Shares the cached font1, so every call reuses one Font object.
            stringItem1.setFont(get_font1());
        }
        return stringItem1;
    }
    
    private Font get_font1() {
        if (font1 == null) {
            font1 = Font.getFont(
                Font.FACE_PROPORTIONAL,
                Font.STYLE_BOLD,
                Font.SIZE_MEDIUM);
        }
        return font1;
    }
    
    private List get_list1() {
        if (list1 == null) {
            // The all-null image array gives the four entries no icons.
            list1 = new List(
                "mTrack",
                List.IMPLICIT,
                new String[] { "Imperial System", "S.I", "About", "Exit" },
                new Image[] { null, null, null, null });
            list1.setCommandListener(this);
            // With no flag set to true, MIDP selects the first entry of an IMPLICIT list, so the
            // menu opens with Imperial System highlighted.
            list1.setSelectedFlags(new boolean[] { false, false, false, false });
        }
        return list1;
    }
    
    /**
     * Items run miles, cost per gallon, gallons, which is the order commandAction reads from
     * textField1 to textField3.
     */
    private Form get_imp() {
        if (imp == null) {
            imp = new Form("mTrack", new Item[] {
                get_textField1(),
                    get_textField2(),
                    get_textField3() });
            imp.addCommand(get_okCommand3());
            imp.addCommand(get_okCommand4());
            imp.setCommandListener(this);
        }
        return imp;
    }
    
    private Form get_si() {
        if (si == null) {
            si = new Form("mTrack", new Item[] {
                get_textField7(),
                    get_textField8(),
                    get_textField9() });
            si.addCommand(get_okCommand5());
            si.addCommand(get_okCommand6());
            si.setCommandListener(this);
        }
        return si;
    }
    
    private TextField get_textField1() {
        if (textField1 == null) {
            // TextField.ANY lets any characters in, so whether the text is a number is only
            // settled by Double.parseDouble in commandAction; 120 is the maximum length.
            textField1 = new TextField("Miles", null, 120, TextField.ANY);
        }
        return textField1;
    }
    
    private TextField get_textField2() {
        if (textField2 == null) {
            textField2 = new TextField(
                "Cost/Gallon",
                null,
                120,
                TextField.ANY);
        }
        return textField2;
    }
    
    private TextField get_textField3() {
        if (textField3 == null) {
            textField3 = new TextField("Gallons(US)\n", null, 120, TextField.ANY);
        }
        return textField3;
    }
    
    private Command get_okCommand3() {
        if (okCommand3 == null) {
            okCommand3 = new Command("Get It", "Get It", Command.OK, 1);
        }
        return okCommand3;
    }
    
    private Command get_okCommand4() {
        if (okCommand4 == null) {
            okCommand4 = new Command("Back", "Back", Command.BACK, 1);
        }
        return okCommand4;
    }
    
    /**
     * The result fields are ordinary editable TextFields, so a user can overwrite a shown result
     * until the next calculation sets it again.
     */
    private Form get_impr() {
        if (impr == null) {
            impr = new Form("mTrack", new Item[] {
                get_stringItem2(),
                    get_spacer2(),
                    get_textField4(),
                    get_textField5(),
                    get_spacer3(),
                    get_textField6() });
            impr.addCommand(get_okCommand7());
            impr.addCommand(get_okCommand8());
            impr.setCommandListener(this);
        }
        return impr;
    }
    
    private StringItem get_stringItem2() {
        if (stringItem2 == null) {
            stringItem2 = new StringItem("Fuel Avg\n", "\n");
            // LAYOUT_2 makes the MIDP 2 layout directives take effect, here centring the heading
            // on a line of its own.
            stringItem2.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_BOTTOM
                    | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER
                    | Item.LAYOUT_2);
            // Uses the cached large bold font2, which only this heading sets.
            stringItem2.setFont(get_font2());
        }
        return stringItem2;
    }
    
    private Spacer get_spacer2() {
        if (spacer2 == null) {
            spacer2 = new Spacer(1000, 1);
        }
        return spacer2;
    }
    
    private TextField get_textField4() {
        if (textField4 == null) {
            textField4 = new TextField("Mpg", null, 120, TextField.ANY);
        }
        return textField4;
    }
    
    private TextField get_textField5() {
        if (textField5 == null) {
            // An initial value of "" shows the same empty field that null gives in the other
            // result fields.
            textField5 = new TextField("Kmpl", "", 120, TextField.ANY);
        }
        return textField5;
    }
    
    private Font get_font2() {
        if (font2 == null) {
            font2 = Font.getFont(
                Font.FACE_SYSTEM,
                Font.STYLE_BOLD,
                Font.SIZE_LARGE);
        }
        return font2;
    }
    
    private Spacer get_spacer3() {
        if (spacer3 == null) {
            spacer3 = new Spacer(1000, 1);
        }
        return spacer3;
    }
    
    private TextField get_textField6() {
        if (textField6 == null) {
            textField6 = new TextField(
                "Cost per mile\n",
                null,
                120,
                TextField.ANY);
        }
        return textField6;
    }
    
    private Form get_sir() {
        if (sir == null) {
            // Same roles as the imperial results form, but both spacers come before the three
            // result fields.
            sir = new Form("mTrack", new Item[] {
                get_stringItem3(),
                    get_spacer4(),
                    get_spacer5(),
                    get_textField10(),
                    get_textField11(),
                    get_textField12() });
            // The order in which commands are added does not decide what they do, since
            // commandAction matches each by object.
            sir.addCommand(get_okCommand9());
            sir.addCommand(get_okCommand10());
            sir.setCommandListener(this);
        }
        return sir;
    }
    
    private StringItem get_stringItem3() {
        if (stringItem3 == null) {
            stringItem3 = new StringItem("Fuel Avg", "\n");
        }
        return stringItem3;
    }
    
    private Spacer get_spacer4() {
        if (spacer4 == null) {
            spacer4 = new Spacer(1000, 1);
        }
        return spacer4;
    }
    
    private TextField get_textField7() {
        if (textField7 == null) {
            // With textField8 and textField9, this field is read by the SI branch as kilometres,
            // cost per litre and litres.
            textField7 = new TextField(
                "Kilometres\n",
                null,
                120,
                TextField.ANY);
        }
        return textField7;
    }
    
    private TextField get_textField8() {
        if (textField8 == null) {
            textField8 = new TextField(
                "Cost / Litre",
                null,
                120,
                TextField.ANY);
        }
        return textField8;
    }
    
    private TextField get_textField9() {
        if (textField9 == null) {
            textField9 = new TextField("Litres\n", null, 120, TextField.ANY);
        }
        return textField9;
    }
    
    private Command get_okCommand5() {
        if (okCommand5 == null) {
            // On the SI input form, Back returns to the menu while okCommand6 runs the
            // calculation.
            okCommand5 = new Command("Back", "Back", Command.BACK, 1);
        }
        return okCommand5;
    }
    
    private Command get_okCommand6() {
        if (okCommand6 == null) {
            okCommand6 = new Command("Get It", "Get It", Command.OK, 1);
        }
        return okCommand6;
    }
    
    private TextField get_textField10() {
        if (textField10 == null) {
            textField10 = new TextField("Mpg", null, 120, TextField.ANY);
        }
        return textField10;
    }
    
    private TextField get_textField11() {
        if (textField11 == null) {
            textField11 = new TextField("Kmpl", null, 120, TextField.ANY);
        }
        return textField11;
    }
    
    private Spacer get_spacer5() {
        if (spacer5 == null) {
            spacer5 = new Spacer(1000, 1);
        }
        return spacer5;
    }
    
    private TextField get_textField12() {
        if (textField12 == null) {
            textField12 = new TextField(
                "Cost/Km",
                null,
                120,
                TextField.ANY);
        }
        return textField12;
    }
    
    private Image get_image1() {
        if (image1 == null) {
            try {
                image1 = Image.createImage("<No Image>");
            } catch (java.io.IOException e) {}
        }
        return image1;
    }
    
    private Image get_image2() {
        if (image2 == null) {
            try {
                image2 = Image.createImage("/images/untitled.jpg");
            } catch (java.io.IOException e) {}
        }
        return image2;
    }
    
    private Command get_okCommand7() {
        if (okCommand7 == null) {
            // Typed BACK, so devices may map it to their back key, yet commandAction treats it as
            // New and reopens the imperial input form.
            okCommand7 = new Command("New", "New", Command.BACK, 1);
        }
        return okCommand7;
    }
    
    private Command get_okCommand8() {
        if (okCommand8 == null) {
            // Both Exit commands on the results screens are typed EXIT and lead to the same exit
            // sequence in commandAction.
            okCommand8 = new Command("Exit", "Exit", Command.EXIT, 1);
        }
        return okCommand8;
    }
    
    private Command get_okCommand9() {
        if (okCommand9 == null) {
            okCommand9 = new Command("Exit", "Exit", Command.EXIT, 1);
        }
        return okCommand9;
    }
    
    private Command get_okCommand10() {
        if (okCommand10 == null) {
            okCommand10 = new Command("New", "New", Command.OK, 1);
        }
        return okCommand10;
    }
    
    private Command get_okCommand11() {
        if (okCommand11 == null) {
            // Only the about form carries this command, and it returns to the menu.
            okCommand11 = new Command("Back", "Back", Command.BACK, 1);
        }
        return okCommand11;
    }
    
}
