/*
 * Picks one word at random from a fixed list of lower-case English words; the test for mode 3
 * compares the played items against this list after lower-casing them, so any word added here must
 * be written in lower case and keep the length rule stated below.
 */
package com.drasavio.morsetrainer;

import java.util.Random;

/**
 * Supplies random common English words for mode 3. Each entry has at most 10 letters, because
 * morse pads the first word of a line to 12 columns, '#' included.
 */
public class words {
	/**
	 * Read directly by ModesTest as the list of accepted answers, so every entry must be lower
	 * case and a word may appear more than once without harm, only raising its chance of being
	 * picked.
	 */
	String[] list = {
			"the","of","and","to","in","is","you","that","it","he","was","for","on","are","as","with",
			"his","they","at","be","this","have","from","or","one","had","by","word","but","not",
			"what","all","were","we","when","your","can","said","there","use","an","each","which",
			"she","do","how","their","if","will","up","other","about","out","many","then","them",
			"these","so","some","her","would","make","like","him","into","time","has","look","two",
			"more","write","go","see","number","no","way","could","people","my","than","first",
			"water","been","call","who","oil","its","now","find","long","down","day","did","get",
			"come","made","may","part","over","new","sound","take","only","little","work","know",
			"place","year","live","me","back","give","most","very","after","thing","our","just",
			"name","good","sentence","man","think","say","great","where","help","through","much",
			"before","line","right","too","mean","old","any","same","tell","boy","follow","came",
			"want","show","also","around","form","three","small","set","put","end","does","another",
			"well","large","must","big","even","such","because","turn","here","why","ask","went",
			"men","read","need","land","different","home","us","move","try","kind","hand","picture",
			"again","change","off","play","spell","air","away","animal","house","point","page",
			"letter","mother","answer","found","study","still","learn","should","america","world",
			"high","every","near","add","food","between","own","below","country","plant","last",
			"school","father","keep","tree","never","start","city","earth","eye","light","thought",
			"head","under","story","saw","left","few","while","along","might","close","something",
			"seem","next","hard","open","example","begin","life","always","those","both","paper",
			"together","got","group","often","run","important","until","children","side","feet","car",
			"mile","night","walk","white","sea","began","grow","took","river","four","carry","state",
			"once","book","hear","stop","without","second","later","miss","idea","enough","eat",
			"face","watch","far","indian","really","almost","let","above","girl","sometimes",
			"mountain","cut","young","talk","soon","list","song","being","leave","family","radio",
			"morse","signal","antenna","weather"
	};

	/**
	 * Each call builds a fresh generator, so no state is kept between calls and the list is never
	 * changed.
	 */
	public String getword() {
		// The seed is the current time in milliseconds, so two calls made within the same
		// millisecond get the same seed and return the same word.
		Random randomizer = new Random(System.currentTimeMillis());
		// nextInt(length) yields 0 to length-1, so the index always lies inside the array; an
		// empty list would make nextInt throw IllegalArgumentException.
		return list[randomizer.nextInt(list.length)];
	}
}
