package IxvaTo;

/***************************************************************************
*                                 TokenIF                                  *
***************************************************************************/
/* a service that tokens are registered with; see Repository.RepoTokenIF */
public interface TokenIF
{
}
