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
			int totale =0;
			int appo =0;
			String elem,s1;
			int appoggio;
			
			if (partitaIva.length() != 11 || partitaIva.equals("00000000000"))
				return false;
			
			for (int i=1;i<11;i=i+2)
			{
				elem = partitaIva.substring(i,i+1);
				appoggio = daStringaaIntero(elem);
				appo = appoggio * 2;
				s1 = String.valueOf(appo);
				
				for (int j=0;j<s1.length();j++)
				{
					elem = s1.substring(j,j+1);
					totale = totale + daStringaaIntero(elem);
				}
			}
			
			for (int k=0;k<9;k=k+2)
			{
				elem = partitaIva.substring(k,k+1);
				totale = totale + daStringaaIntero(elem);
			}
			
			elem = partitaIva.substring(10,11);
			appoggio =  daStringaaIntero(elem);
			int ultimocarattere = appoggio;
			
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
		return Integer.parseInt(elem);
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
