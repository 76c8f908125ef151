package fme;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CTabelaTest {

    @Test
    public void lookupsAndFiltersThePagesRestOn () throws Throwable {
        App.start();
        assertEquals("08", CTabelas.Concelhos.lookup(0, "0802", 2));
        assertEquals("150", CTabelas.Concelhos.lookup(0, "0802", 3));
        assertEquals("15", CTabelas.Concelhos.lookup(0, "0802", 4));
        assertEquals("184", CTabelas.Concelhos.lookup(0, "0203", 3));
        assertEquals("Baixo Alentejo", CTabelas.NUT3.getDesign("184"));
        assertEquals("Alentejo", CTabelas.NUT2.getDesign("18"));
        assertEquals("02", CTabelas.Ambito.lookup(1, "Anima\u00e7\u00e3o", 0));
        assertEquals("", CTabelas.NUT3.getDesign("999"));
        assertEquals("", CTabelas.Concelhos.lookup(1, "Lisboa", 0));

        CTabelas.ConcelhosF1.set_filter(2, "08");
        assertEquals(16, CTabelas.ConcelhosF1.data_table.size());
        for (int i = 0; i < CTabelas.ConcelhosF1.data_table.size(); i++)
            assertEquals("08", ((String[]) CTabelas.ConcelhosF1.data_table.elementAt(i))[2]);
        CTabelas.ConcelhosF1.clear_filter();

        CTabelas.FreguesiasF1.set_filter(2, "0203");
        assertEquals(2, CTabelas.FreguesiasF1.data_table.size());
        assertEquals("Vila Nova da Baronia", CTabelas.FreguesiasF1.getDesign("020302"));
        assertEquals("", CTabelas.FreguesiasF1.getDesign("080201"));
        CTabelas.FreguesiasF1.clear_filter();
    }
}
