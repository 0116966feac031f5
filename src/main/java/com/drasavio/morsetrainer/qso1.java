package com.drasavio.morsetrainer;

import java.util.Random;

/**
 * Supplies random QSO texts for mode 2: the exchange of a typical Morse contact, built from a
 * template filled with callsigns from calls and with names, places, reports and rigs from the
 * lists below. '=' separates the parts, '+' is AR and '*' is SK, as in morse's wordchar.
 */
public class qso1 {
	String[] name = { "JOHN", "PETER", "MIKE", "HANS", "KLAUS", "PAUL", "TOM", "JIM", "ANNA",
			"MARIA", "LI", "WANG", "JOSE", "LUIS", "YURI", "IVAN", "BOB", "BILL", "KARL", "ERIK" };

	String[] qth = { "BERLIN", "MUNICH", "HAMBURG", "LONDON", "PARIS", "MADRID", "ROME",
			"VIENNA", "ZURICH", "BEIJING", "SHANGHAI", "TOKYO", "BOSTON", "DENVER", "DALLAS",
			"TORONTO", "SYDNEY", "OSLO", "PRAGUE", "WARSAW" };

	String[] rst = { "599", "589", "579", "569", "559", "549", "449", "339" };

	String[] rig = { "IC7300", "FT991", "K3", "TS590", "FT817", "KX2", "HOMEMADE" };

	String[] pwr = { "5", "10", "50", "100", "400" };

	String[] ant = { "DIPOLE", "VERTICAL", "YAGI", "LOOP", "WINDOM", "LONG WIRE" };

	String[] wx = { "SUNNY", "CLOUDY", "RAIN", "SNOW", "WINDY", "FOG" };

	public String getcall() {
		Random randomizer = new Random(System.currentTimeMillis());
		calls call = new calls();
		String my = pick(randomizer, call.call);
		String other = pick(randomizer, call.call);

		switch (randomizer.nextInt(4)) {
		case 0:
			return "CQ CQ CQ DE " + my + " " + my + " " + my + " + K";
		case 1:
			return other + " DE " + my + " = TNX FER CALL = UR RST " + pick(randomizer, rst)
					+ " = NAME " + pick(randomizer, name) + " = QTH " + pick(randomizer, qth)
					+ " = HW? + " + other + " DE " + my + " K";
		case 2:
			return other + " DE " + my + " = RIG " + pick(randomizer, rig) + " PWR "
					+ pick(randomizer, pwr) + "W = ANT " + pick(randomizer, ant) + " = WX "
					+ pick(randomizer, wx) + " = " + other + " DE " + my + " K";
		default:
			return other + " DE " + my + " = TNX FER QSO DR " + pick(randomizer, name)
					+ " = 73 ES GL + " + other + " DE " + my + " *";
		}
	}

	private String pick(Random randomizer, String[] list) {
		return list[randomizer.nextInt(list.length)];
	}
}
