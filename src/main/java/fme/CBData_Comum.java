package fme;

 /*****************************************************************
  *  <p>This interface declares which common methods CBDoc have to implement. <p>
  *  <em>The methods</em> <ul>
  *  <li><code>locate  (CHValid_Msg)</code>
  *  <li><code>getPagina ()</code>
  *  <li><code>getParam ()</code></ul>
  *  must be implemented. <p>
  ****************************************************************/

 interface CBData_Comum {
    /**
     * Positions the current cursor according to the error message object.
     */
     void locate   (CHValid_Msg m);

     /**
     * Returns the page of the class that implements this interface.
     */
     String getPagina ();

     /**
     * Retrieves parameters from the implementing class.
     */
     String getParam (String lim_tag);
}
