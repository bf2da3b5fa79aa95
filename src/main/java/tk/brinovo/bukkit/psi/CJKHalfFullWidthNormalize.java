package tk.brinovo.bukkit.psi;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps text toward full-width forms: ASCII and a few symbols become their full-width variants, and
 * half-width Hangul, box, arrow and shape forms become their wide counterparts.
 */
public class CJKHalfFullWidthNormalize {
	private static final Map<Character, Character> charCodeMap = new HashMap<Character, Character>();
    static {
    	/*
    	 * [FF01,FF5E] hw / fw variants of ASCII chars
    	 * {FF5F, FF60} fullwidth white parentheses
    	 * [FFA0,FFBE] hw / fw variants of Korean compatibility jamo
    	 * [FFC2,FFC7] hw / fw variants of Korean compatibility jamo
    	 * [FFCA,FFCF] hw / fw variants of Korean compatibility jamo
    	 * [FFD2,FFD7] hw / fw variants of Korean compatibility jamo
    	 * [FFDA,FFDC] hw / fw variants of Korean compatibility jamo
         * [FFE0,FFE6] fw variants of symbols
         * [FFE8,FFEE] Hw variants for symbols
    	 */
        // Range FF01, FF5E
    	for(char key=0xFF01;key<=0xFF5E;key++){
    		// Fixed offset, e.g. 'A' 0x41 + 0xFEE0 = 0xFF21; the plain space 0x20 is outside this
    		// range and stays unchanged.
    		char value=(char)(key-0xFEE0);
    		invput(charCodeMap, key, value);
    	}
    	invput(charCodeMap, '\uFF5F', '\u2985');	// Fullwidth white parentheses
    	invput(charCodeMap, '\uFF60', '\u2986');	// Fullwidth white parentheses
    	invput(charCodeMap, '\uFFE0', '\u00A2');	// Fullwidth symbol variants
    	invput(charCodeMap, '\uFFE1', '\u00A3');	// Fullwidth symbol variants
    	invput(charCodeMap, '\uFFE2', '\u00AC');	// Fullwidth symbol variants
    	invput(charCodeMap, '\uFFE3', '\u00AF');	// Fullwidth symbol variants
    	invput(charCodeMap, '\uFFE4', '\u00A6');	// Fullwidth symbol variants
    	invput(charCodeMap, '\uFFE5', '\u00A5');	// Fullwidth symbol variants
    	invput(charCodeMap, '\uFFE6', '\u20A9');	// Fullwidth symbol variants
    	
    	// From here the invput arguments are swapped, so the half-width form becomes the key and
    	// the wide form the value.
    	invput(charCodeMap, '\u3164', '\uFFA0');	// Hangul filler
    	for(char key=0xFFA1;key<=0xFFBE;key++){
    		// The offsets 0xCE70, 0xCE73, 0xCE75 and 0xCE77 grow by the size of each skipped key
    		// range; e.g. 0xFFA1 - 0xCE70 = 0x3131.
    		char value=(char)(key-0xCE70);
    		invput(charCodeMap, value, key);
    	}	// Hangul compatibility jamo
    	for(char key=0xFFC2;key<=0xFFC7;key++){
    		char value=(char)(key-0xCE73);
    		invput(charCodeMap, value, key);
    	}	// Hangul compatibility jamo
    	for(char key=0xFFCA;key<=0xFFCF;key++){
    		char value=(char)(key-0xCE75);
    		invput(charCodeMap, value, key);
    	}	// Hangul compatibility jamo
    	for(char key=0xFFD2;key<=0xFFD7;key++){
    		char value=(char)(key-0xCE77);
    		invput(charCodeMap, value, key);
    	}	// Hangul compatibility jamo
    	invput(charCodeMap, '\u3161', '\uFFDA');	// Hangul compatibility jamo
    	invput(charCodeMap, '\u3162', '\uFFDB');	// Hangul compatibility jamo
    	invput(charCodeMap, '\u3163', '\uFFDC');	// Hangul compatibility jamo
    	
    	invput(charCodeMap, '\u2502', '\uFFE8');	// Half-width box rule
    	invput(charCodeMap, '\u2190', '\uFFE9');	// Half-width arrows
    	invput(charCodeMap, '\u2191', '\uFFEA');	// Half-width arrows
    	invput(charCodeMap, '\u2192', '\uFFEB');	// Half-width arrows
    	invput(charCodeMap, '\u2193', '\uFFEC');	// Half-width arrows
    	invput(charCodeMap, '\u25A0', '\uFFED');	// Half width geometric
    	invput(charCodeMap, '\u25CB', '\uFFEE');	// Half width geometric
    }
    /**
     * Replaces one UTF-16 char at a time in a single pass, so no result is mapped again, and chars
     * without a mapping are copied as they are. Null input throws NullPointerException at
     * toCharArray.
     */
    public static String fullwidth(String unnormalized){
        final char[] buffer = unnormalized.toCharArray();
        final int bufferLen = buffer.length;
        for(int i=0; i<bufferLen; i++){
        	if(charCodeMap.containsKey(buffer[i])){
        		buffer[i] = charCodeMap.get(buffer[i]);
        	}
        }
        return new String(buffer);
    }
    // Stores the reverse mapping (to -> from)
    private static void invput(Map<Character, Character> map, char from, char to){
    	map.put(to, from);
    }
}
