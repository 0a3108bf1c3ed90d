/*
 * Holds a code-to-description table and builds its inverse at construction, so lookups work both
 * ways. Unknown lookups print a console message and return null or -1 instead of throwing.
 */
package it.zentera.logging;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class MappaCodici implements Serializable
{
    private Hashtable mappa;
    private Hashtable mappaDesc;

    public MappaCodici(Hashtable mappa)
    {
        super();
        // Kept by reference, so later changes to the caller's table show in getDescription but not
        // in the inverse built below.
        this.mappa = mappa;
        // mappa inversa: descrizione -> codice
        this.mappaDesc = new Hashtable(mappa.size());
        Enumeration keys = this.mappa.keys();
        Integer key = null;
        while (keys.hasMoreElements())
        {
            key = (Integer)keys.nextElement();
            // If two codes share a description, the last one enumerated wins. A non-Integer key
            // throws ClassCastException, and Hashtable rejects a null description.
            this.mappaDesc.put(this.mappa.get(key), key);
        }
    }

    public String getDescription(int code)
    {
        Integer key = new Integer(code);
        if (this.mappa.containsKey(key))
            return ((String)this.mappa.get(key));
        else
        {
            System.out.println("Codice mappatura azioni inesistente: " + code);
            return (null);
        }
    }

    public int getCode(String descrizione)
    {
        // Hashtable.containsKey throws NullPointerException for a null descrizione.
        if (this.mappaDesc.containsKey(descrizione))
            return (((Integer)this.mappaDesc.get(descrizione)).intValue());
        else
        {
            System.out.println("Descrizione mappatura esiti inesistente: " + descrizione);
            return (-1);
        }
    }
}
