package quaribex;

/**
 * Die Ereignisse im Ablauf eines {@link quaribex.Turnier}s: {@code ZUG} folgt jedem Wurf und jedem Eintrag auf dem
 * Zettel.
 * 
 */
enum CEAblauf {

    START, ZUG, RESULTAT, ENDE, ABBRUCH

}
