/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: control points and end of a cubic Bezier move. Draws nothing. */
package org.cocos2d.types;

public class CCBezierConfig {
    public CGPoint controlPoint_1;
    public CGPoint controlPoint_2;
    public CGPoint endPosition;
}
