package quaribex;

import javax.swing.event.ChangeEvent;

/**
 * Ein {@code ChangeEvent}, das ein Ereignis von QuariBex trägt.
 * 
 * @see quaribex.CEAblauf
 * 
 */
class CEQuariBex extends ChangeEvent {

    private final Enum<?> ereignis;


    CEQuariBex(Object quelle, Enum<?> ereignis) {

        super(quelle);
        this.ereignis = ereignis;

    }

    /**
     * @return	{@code true}, wenn {@code ce} ein {@code CEQuariBex} mit einem Ereignis der Klasse {@code klasse} ist
     * 
     */
    static boolean adressiert(ChangeEvent ce, Class<?> klasse) {

        return ce instanceof CEQuariBex && klasse.isInstance(((CEQuariBex) ce).ereignis);

    }

    static Enum<?> ereignis(ChangeEvent ce) {

        return ((CEQuariBex) ce).ereignis;

    }

}
