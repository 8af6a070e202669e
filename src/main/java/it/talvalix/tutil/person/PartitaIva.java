package it.talvalix.tutil.person;

/**
* <p>Classe per la validazione del codice partita iva.</p>
*/
public class PartitaIva{

	private String partitaiva;

	/**
	* Verifica se la partita iva passata è corretta
	* 	
	* @param partitaIva
	* @return true se la partita iva è valida
	*/
	public boolean isValid(String partitaIva) 
	{		
		try
		{	
			PartitaIva pi =  new PartitaIva();
			
			pi.setPartitaIva(partitaIva);			
			
			int totale =0;
			int appo =0;
			String elem,s1;
			Integer appoggio;
			
			if (partitaIva.length() != 11 || partitaIva.equals("00000000000"))
				return false;
			
			for (int i=1;i<11;i=i+2)
			{
				elem = pi.getPartitaIva().substring(i,i+1);
				appoggio = daStringaaIntero(elem);
				appo = appoggio.intValue() * 2;
				s1 = String.valueOf(appo);
				
				for (int j=0;j<s1.length();j++)
				{
					elem = s1.substring(j,j+1);
					totale = totale + pi.daStringaaIntero(elem);
				}
			}
			
			for (int k=0;k<9;k=k+2)
			{
				elem = pi.getPartitaIva().substring(k,k+1);
				totale = totale + pi.daStringaaIntero(elem);
			}
			
			elem = pi.getPartitaIva().substring(10,11);
			appoggio =  daStringaaIntero(elem);
			int ultimocarattere = appoggio.intValue();
			
			if ((totale % 10) == 0)
				if ((totale % 10) == ultimocarattere)
				{
					return true;
				}
				else
					return false;
			else
				if (10 - (totale % 10) == ultimocarattere)
				{
					return true;				
				}
				else
					return false;
		}
        
		catch (Exception e)
		{
			return false;
		}		
		
	}
	
	/**
	* Converte l'elemento passato come input in un intero.
	* 	
	* @param elem
	* @return intero corrispondente all'elemento di partenza
	*/
	private int daStringaaIntero(String elem)
	{		
		Integer appoggio1;
		appoggio1 = Integer.valueOf(elem);
		return appoggio1.intValue();
	}
	
	/**
	* Metodo get della partita iva.
	* 
	* @return partita iva
	*/
	public String getPartitaIva()
	{
		String s = new String(partitaiva);
		return s;
	}
	
	/**
	* Metodo set per la partita iva.
	* 
	* @param s partita iva
	*/
	public void setPartitaIva(String s)
	{
		partitaiva = new String(s);
	}
	
}
