// Stand-in for the netscape.util toolkit's vector: java.util.Vector does its work.
package netscape.util;

public class Vector extends java.util.Vector {
}
