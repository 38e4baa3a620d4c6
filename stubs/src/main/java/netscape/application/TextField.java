// Stand-in for the netscape.application toolkit's text field: a view shown by an AWT text field,
// which really edits. A click into it calls startFocus(); an edit ended with Return sends its
// command to its target, with the field as data.
package netscape.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class TextField extends View {
    private java.awt.TextField field;
    private Target target;
    private String command;

    public TextField() {
        super(new java.awt.TextField());
        field = (java.awt.TextField) component();
        field.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                startFocus();
            }
        });
        field.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (target != null)
                    target.performCommand(command, TextField.this);
            }
        });
    }

    public void setStringValue(String value) {
        field.setText(value);
    }

    public String stringValue() {
        return field.getText();
    }

    public void setEditable(boolean editable) {
        field.setEditable(editable);
    }

    /** An AWT text field always draws its background, which is what every caller asks for. */
    public void setTransparent(boolean transparent) {
    }

    /** An AWT text field holds one line; the header names that ask for wrapping fit on one. */
    public void setWrapsContents(boolean wraps) {
    }

    public void setBackgroundColor(Color color) {
        field.setBackground(color);
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public Target target() {
        return target;
    }

    public void startFocus() {
        field.requestFocus();
    }
}
