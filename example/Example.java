/*
 * Runs one round trip of the command protocol from a single main method. A CommandInput parsed
 * from XML supplies the texts of a label, a text field and a button, which are placed side by side
 * in a grid panel inside a view of the window tagged main, and the answer is written as XAML and
 * printed. The same XAML is then parsed back into a CommandAnswer, and each child widget's class
 * name and text are printed.
 */
import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.CommandInput;
import com.zentaria.communication.ndata.NGridPanel;
import com.zentaria.communication.ndata.NLabel;
import com.zentaria.communication.ndata.NLayoutInfo;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NPushButton;
import com.zentaria.communication.ndata.NTextField;
import com.zentaria.communication.ndata.NView;
import com.zentaria.communication.ndata.NWidget;
import com.zentaria.communication.util.CommandAnswerXmlReader;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The host's part: reads a client command from an XML file, answers it with a window whose widgets
 * show the command's parameters, prints the answer's XAML, then reads that XAML back as a client.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // With no argument the command comes from example/command.xml, relative to the working
        // directory; a missing file makes readString throw, which ends main.
        CommandInput command = new CommandInput(Files.readString(Path.of(args.length > 0 ? args[0] : "example/command.xml")));

        NLabel label = new NLabel("label");
        label.text = command.getString("label");
        NTextField field = new NTextField("value");
        field.text = command.getString("value");
        NPushButton button = new NPushButton("button");
        button.text = command.getString("button");
        NGridPanel panel = new NGridPanel("panel");
        NWidget[] widgets = {label, field, button};
        // Each widget gets a fresh NLayoutInfo whose column is its array index, so the label,
        // field and button land in columns 0, 1 and 2.
        for (int i = 0; i < widgets.length; i++) {
            widgets[i].layoutInfo = new NLayoutInfo();
            widgets[i].layoutInfo.column = i;
            panel.children.add(widgets[i]);
        }
        NView view = new NView();
        // The view tag carries the command's id, so commandID 17 gives view17.
        view.viewTag = "view" + command.getCommandId();
        view.panel = panel;
        CommandAnswer answer = new CommandAnswer();
        answer.getMainWindow("main").addView(view);

        String xaml = answer.toXAML(false);
        System.out.println(xaml);

        CommandAnswer read = CommandAnswerXmlReader.readCommandAnswer(new StringReader(xaml));
        // The answer built above has exactly one window, so index 0 reaches it after the round
        // trip.
        NMainWindow window = read.mainWindows.get(0);
        System.out.println("window " + window.tag + ", command " + command.getCommandType());
        for (NWidget widget : window.views.get(0).panel.children) {
            // The last branch casts without a check; that holds because the panel was filled only
            // with a label, a text field and a push button.
            String text = widget instanceof NLabel ? ((NLabel) widget).text
                    : widget instanceof NTextField ? ((NTextField) widget).text : ((NPushButton) widget).text;
            System.out.println(widget.getClass().getSimpleName() + ": " + text);
        }
    }
}
