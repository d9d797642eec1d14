package melnemex.christian.angebotsrechner.business.data.interfaces;

public interface MengenpreisMitRabattAufAnzahlZuQuadratmeter {

	public void setLaenge(double laenge);
	public void setBreite(double breite);

	public double getGesamtpreisBeiAnzahl(int anzahl);
}
