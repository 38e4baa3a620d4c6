/*
 * Checks LiteParser on HTML shaped like a ClientSideCursor reply: the tree it builds, the order
 * TreeEnumeration walks it in, and how ClientSideCursor.toString writes it back. The walk is
 * compared as one string of tag types and quoted text, so any change in uppercasing, entity
 * decoding or kept whitespace shows up there. The other tests cover end tags that close inner
 * tags, unmatched end tags, and input that ends inside a tag.
 */
package netscape.palomar.htmllite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

import netscape.palomar.sgml.SGMLElement;
import netscape.palomar.sgml.SGMLTag;
import netscape.palomar.sgml.SGMLText;
import netscape.palomar.util.CascadedException;
import netscape.palomar.util.TreeEnumeration;
import netscape.peas.ClientSideCursor;

class LiteParserTest {
    // Shaped like a ClientSideCursor reply: the rows' table, then the column types' table
    static final String REPLY = "<!DOCTYPE html><html><body>\n"
        + "<table border=1><tr><th>NAME</th><th>NOTE</th></tr><tr><td>Fish &amp; &lt;Chips&gt;</td><td></td></tr></table>\n"
        + "<TABLE><TR><TD>NAME</TD><TD>string</TD></TR></TABLE></body></html>";

    @Test
    void parsesAReplyIntoOneTreeWalkedInDocumentOrder() throws Exception {
        SGMLTag root = LiteParser.getParser().parseStream(new ByteArrayInputStream(REPLY.getBytes("UTF-8")));

        StringBuffer walk = new StringBuffer();
        TreeEnumeration e = new TreeEnumeration(root);
        while (e.hasMoreElements()) {
            SGMLElement element = e.nextElement();
            // Text nodes print quoted and decoded; tags print their type, which is null for the
            // root.
            walk.append(element instanceof SGMLText ? "'" + ((SGMLText) element).getUnicode() + "' " : element.getTagType() + " ");
        }
        // The DOCTYPE leaves no node and the empty TD no text; the newline between the tables is a
        // BODY child, so it follows the first table's last TD in the walk.
        assertEquals("null HTML BODY '\n' TABLE TR TH 'NAME' TH 'NOTE' TR TD 'Fish & <Chips>' TD '\n' "
            + "TABLE TR TD 'NAME' TD 'string' ", walk.toString());

        // Past the end, nextElement throws END_OF_TREE rather than returning null.
        CascadedException end = assertThrows(CascadedException.class, e::nextElement);
        assertEquals(CascadedException.END_OF_TREE, end.getErrorID());
        assertFalse(e.hasMoreElements());

        // Written back, tags are uppercase, the border attribute is gone and the text is escaped
        // again.
        assertEquals("<HTML><BODY>\n<TABLE><TR><TH>NAME</TH><TH>NOTE</TH></TR><TR><TD>Fish &amp; &lt;Chips&gt;</TD><TD></TD></TR></TABLE>\n"
            + "<TABLE><TR><TD>NAME</TD><TD>string</TD></TR></TABLE></BODY></HTML>", ClientSideCursor.toString(root));
    }

    @Test
    void anEndTagClosesTheTagsOpenInsideItAndAnUnmatchedOneIsDropped() throws Exception {
        SGMLTag root = LiteParser.getParser().parseStream(new ByteArrayInputStream("<td>a<b>b</td></tr><td>c</td>".getBytes("UTF-8")));
        // The </td> also closes the <b> opened inside it, and the stray </tr> leaves nothing
        // behind.
        assertEquals("<TD>a<B>b</B></TD><TD>c</TD>", ClientSideCursor.toString(root));
    }

    @Test
    void aTagThatNeverEndsIsAnError() {
        CascadedException e = assertThrows(CascadedException.class,
            () -> LiteParser.getParser().parseStream(new ByteArrayInputStream("<table".getBytes("UTF-8"))));
        assertEquals(CascadedException.HTML_PARSER_TOKEN_FAILURE, e.getErrorID());
    }
}
