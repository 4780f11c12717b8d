package Repository;

import java.io.Serializable;

/** Archive name with its deployment status */
public class FixArch implements Serializable{
	public String name;
	public int status;

	public FixArch(String name, int status){
		this.name=name;
		this.status=status;
	}

	/**
	 * Empty constructor for bean-style deserializers that fill the public fields afterwards.
	 */
	public FixArch(){}
}
